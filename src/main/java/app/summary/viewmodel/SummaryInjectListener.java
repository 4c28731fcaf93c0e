package app.summary.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Its onContextAvailable() only forwards to the activity's inject(), which runs at most once.
 */
public final class SummaryInjectListener implements OnContextAvailableListener {

    public final InjectableSummaryActivity activity;

    public SummaryInjectListener(InjectableSummaryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
