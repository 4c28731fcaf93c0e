// Stand-in for com.razorpay.Checkout of Razorpay's Android checkout (com.razorpay:checkout).
// The real checkout is a billing service whose servers cannot be reached here, so this one takes
// no payment: open() answers the activity at once that the payment was cancelled, in the JSON
// form the real checkout uses. Only test code can make it answer paid, through testPayment.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import java.util.function.Function;

import org.json.JSONObject;

public class Checkout {
    /**
     * FOR TEST CODE ONLY; production code never sets it. When set, open() gives it the checkout
     * options (order_id, ...) and, if it returns a PaymentData (with order id, payment id and a
     * signature the test computed), answers paid with it instead of cancelled.
     */
    public static Function<JSONObject, PaymentData> testPayment;

    /** The real checkout's code for a payment the user cancelled. */
    private static final int PAYMENT_CANCELED = 0;
    private static final String CANCELLED = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\","
            + "\"description\":\"Payment processing cancelled by user\",\"source\":\"customer\","
            + "\"step\":\"payment_authentication\",\"reason\":\"payment_cancelled\",\"field\":null}}";

    private String keyId;
    private int image;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData paid = testPayment != null ? testPayment.apply(options) : null;
        if (paid != null) {
            listener.onPaymentSuccess(paid.getPaymentId(), paid);
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, CANCELLED, new PaymentData(options.optString("order_id", null), null, null));
        }
    }
}
