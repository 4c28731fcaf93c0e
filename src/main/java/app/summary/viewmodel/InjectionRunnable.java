package app.summary.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Its a() only forwards to the activity's inject(), which runs at most once.
 */
public final class InjectionRunnable implements OnContextAvailableListener {

    public final InjectableSummaryActivity activity;

    public InjectionRunnable(InjectableSummaryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
