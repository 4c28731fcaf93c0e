// Stand-in for com.razorpay.RazorpayClient of Razorpay's server Java SDK
// (com.razorpay:razorpay-java). The real one sends every call to Razorpay's own host, which
// cannot be reached here; this one only has the orders client, which makes the order locally.
package com.razorpay;

public class RazorpayClient {
    public final OrderClient orders;

    public RazorpayClient(String key, String secret) throws RazorpayException {
        this.orders = new OrderClient();
    }
}
