package app.dispute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers the injector's injection when the callback fires
public final class DisputeCallbackAdapter implements OnContextAvailableListener {
    public final DisputeInjector injector;

    public DisputeCallbackAdapter(DisputeInjector injector) {
        this.injector = injector;
    }

    /**
     * Every callback fire is forwarded to inject(), which ignores repeats.
     */
    @Override
    public final void onContextAvailable(Context context) {
        injector.inject();
    }
}
