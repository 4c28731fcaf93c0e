// Stand-in for com.razorpay.PaymentResultWithDataListener of Razorpay's Android checkout
// (com.razorpay:checkout): the activity that opens the checkout gets its answer through it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
