package app.dispute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers the activity's injection when the callback fires
public final class DisputeCallbackAdapter implements OnContextAvailableListener {
    public final DisputeBaseActivity activity;

    public DisputeCallbackAdapter(DisputeBaseActivity activity) {
        this.activity = activity;
    }

    /** The activity calls this once its context is available. */
    @Override
    public final void onContextAvailable(Context context) {
        inject();
    }

    /**
     * Every callback fire is forwarded to inject(), which ignores repeats.
     */
    public final void inject() {
        activity.inject();
    }
}
