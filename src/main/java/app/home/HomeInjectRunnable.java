package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvolin.ppiwallet.activity_home.HomeActivity;

/**
 * Callback that InjectableActivity registers. The injected flag means only the first call to a()
 * injects; later calls do nothing.
 */
public final class HomeInjectRunnable implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public HomeInjectRunnable(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        a();
    }

    public final void a() {
        InjectableActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            activity.injected = true;
            ((HomeInjector) activity.generatedComponent())
                    .inject((HomeActivity) activity);
        }
    }
}
