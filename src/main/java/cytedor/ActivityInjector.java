package cytedor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;

public final class ActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity ourActivity = activity;
        // The injected flag makes onReady run at most once per activity, however often a() is
        // called.
        if (!ourActivity.injected) {
            ourActivity.injected = true;
            ActivityReadyCallback callback = (ActivityReadyCallback) ourActivity.generatedComponent();
            callback.onReady((CyteDorActivity) ourActivity);
        }
    }
}
