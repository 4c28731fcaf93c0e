package app.dispute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers the injector's injection when the callback fires
public final class DisputeCallbackAdapter implements OnContextAvailableListener {
    public final DisputeInjector injector;

    public DisputeCallbackAdapter(DisputeInjector injector) {
        this.injector = injector;
    }

    /** The activity calls this once its context is available. */
    @Override
    public final void onContextAvailable(Context context) {
        a();
    }

    /**
     * Every callback fire is forwarded to inject(), which ignores repeats.
     */
    public final void a() {
        injector.inject();
    }
}
