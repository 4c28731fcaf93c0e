/*
 * Base for the raise-dispute screen that registers a context-available listener in its
 * constructor, so injection runs once the context exists; the injected flag turns repeat calls
 * into no-ops.
 */
package app.dispute;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;

public abstract class DisputeBaseActivity extends SessionActivity {
    public boolean injected = false;

    public DisputeBaseActivity() {
        addOnContextAvailableListener(new DisputeCallbackAdapter(this));
    }

    // Injects the activity only once
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((RaiseDisputeInjector) generatedComponent()).inject((RaiseDisputeActivity) this);
        }
    }
}
