/*
 * Bridges the activity's context-available event to field injection: when a context arrives, the
 * wrapped InjectableActivity runs its inject method.
 */
package app.session;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        inject();
    }

    public final void inject() {
        activity.inject();
    }
}
