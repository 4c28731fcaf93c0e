// Stand-in for com.razorpay.Order of Razorpay's server Java SDK (com.razorpay:razorpay-java):
// toString() gives the order's JSON.
package com.razorpay;

import org.json.JSONObject;

public class Order {
    private final JSONObject json;

    public Order(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
