// Stand-in for com.razorpay.RazorpayException of Razorpay's server Java SDK
// (com.razorpay:razorpay-java).
package com.razorpay;

public class RazorpayException extends Exception {
    public RazorpayException(String message) {
        super(message);
    }

    public RazorpayException(String message, Throwable cause) {
        super(message, cause);
    }
}
