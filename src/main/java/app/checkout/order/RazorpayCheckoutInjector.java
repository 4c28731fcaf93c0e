/*
 * A component implementing this injects dependencies into the given checkout activity.
 */
package app.checkout.order;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;

public interface RazorpayCheckoutInjector {
    void inject(RazorpayCheckoutActivity razorpayCheckoutActivity);
}
