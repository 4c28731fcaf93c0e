// Stand-in for com.razorpay.OrderClient of Razorpay's server Java SDK
// (com.razorpay:razorpay-java): create() makes the order from the request, in the JSON shape
// Razorpay answers with, instead of asking Razorpay's servers.
package com.razorpay;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderClient {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public Order create(JSONObject request) throws RazorpayException {
        StringBuilder id = new StringBuilder("order_");
        for (int i = 0; i < 14; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        try {
            long amount = request.getLong("amount");
            JSONObject order = new JSONObject();
            order.put("id", id.toString());
            order.put("entity", "order");
            order.put("amount", amount);
            order.put("amount_paid", 0);
            order.put("amount_due", amount);
            order.put("currency", request.optString("currency", "INR"));
            order.put("receipt", request.opt("receipt"));
            order.put("status", "created");
            order.put("attempts", 0);
            // Taken from this JVM's clock in seconds, where a real order carries the time
            // Razorpay's servers set.
            order.put("created_at", System.currentTimeMillis() / 1000);
            return new Order(order);
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage(), e);
        }
    }
}
