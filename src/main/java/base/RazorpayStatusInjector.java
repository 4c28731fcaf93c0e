package base;

import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity;

/**
 * The payment status screen's injector; the app's component implements it.
 */
public interface RazorpayStatusInjector {
    void injectRazorpayStatusActivity(RazorpayStatusActivity razorpayStatusActivity);
}
