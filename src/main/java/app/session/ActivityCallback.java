package app.session;

import injection.ActivityInjectionCallback;

/**
 * Forwards the injection callback to the activity's inject, which runs the injection only once.
 */
public final class ActivityCallback implements ActivityInjectionCallback {
    public final InjectableActivity activity;

    public ActivityCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        activity.inject();
    }
}
