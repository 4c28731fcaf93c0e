package app.dispute;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;

public abstract class DisputeInjector extends SessionActivity {
    public boolean injected4 = false;

    public DisputeInjector() {
        // Registering the adapter here makes the callback trigger inject() for this instance.
        addOnContextAvailableListener(new DisputeCallbackAdapter(this));
    }

    // Injects the activity only once
    @Override
    public final void inject() {
        if (!injected4) {
            // The flag is set before the request, so a re-entrant call cannot request twice.
            injected4 = true;
            ((RaiseDisputeInjector) generatedComponent()).inject((RaiseDisputeActivity) this);
        }
    }
}
