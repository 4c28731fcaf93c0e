// Stand-in for com.razorpay.PaymentData of Razorpay's Android checkout (com.razorpay:checkout):
// the ids of a payment as the checkout hands them to the activity.
package com.razorpay;

public class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String signature;

    public PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignature() {
        return signature;
    }

    /** The stand-in collects no contact, email or external wallet. */
    public String getUserContact() {
        return null;
    }

    public String getUserEmail() {
        return null;
    }

    public String getExternalWallet() {
        return null;
    }
}
