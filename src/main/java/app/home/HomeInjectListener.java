package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvolin.ppiwallet.activity_home.HomeActivity;

/**
 * Callback that InjectableActivity registers. The injected flag means only the first call to inject()
 * injects; later calls do nothing.
 */
public final class HomeInjectListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public HomeInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        inject();
    }

    public final void inject() {
        InjectableActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            activity.injected = true;
            ((HomeInjector) activity.generatedComponent())
                    .inject((HomeActivity) activity);
        }
    }
}
