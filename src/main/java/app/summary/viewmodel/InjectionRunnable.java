package app.summary.viewmodel;

import d.b_2;

/**
 * Its a() only forwards to the activity's inject(), which runs at most once.
 */
public final class InjectionRunnable implements b_2 {

    public final InjectableSummaryActivity activity;

    public InjectionRunnable(InjectableSummaryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
