package app.checkout.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies only once.
    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a throw from inject is never retried. Only a
        // RazorpayCheckoutActivity passes the cast.
        InjectableActivity injectableActivity = this.activity;
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        ((RazorpayCheckoutInjector) injectableActivity.generatedComponent()).inject((RazorpayCheckoutActivity) injectableActivity);
    }
}
