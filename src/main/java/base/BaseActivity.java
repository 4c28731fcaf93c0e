package base;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity;

/**
 * Hilt base of RazorpayStatusActivity: the injection callback SessionActivity registers calls
 * inject, which injects through the screen's own injector once.
 */
public abstract class BaseActivity extends SessionActivity {
    @Override
    public void inject() {
        // The cast means only RazorpayStatusActivity may extend this class.
        if (!this.injected) {
            this.injected = true;
            ((RazorpayStatusInjector) generatedComponent()).injectRazorpayStatusActivity((RazorpayStatusActivity) this);
        }
    }
}
