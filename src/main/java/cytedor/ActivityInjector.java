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
        // The injected flag makes the injection run at most once per activity, however often the
        // context becomes available.
        if (!ourActivity.injected) {
            ourActivity.injected = true;
            CyteDorActivityInjector injector = (CyteDorActivityInjector) ourActivity.generatedComponent();
            injector.injectCyteDorActivity((CyteDorActivity) ourActivity);
        }
    }
}
