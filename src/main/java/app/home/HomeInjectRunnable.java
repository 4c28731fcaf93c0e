package app.home;

import com.garvolin.ppiwallet.activity_home.HomeActivity;

/**
 * Callback that InjectableActivity registers. The injected flag means only the first call to a()
 * injects; later calls do nothing.
 */
public final class HomeInjectRunnable implements d.b_2 {

    public final InjectableActivity activity;

    public HomeInjectRunnable(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            activity.injected = true;
            ((HomeInjector) activity.e())
                    .inject((HomeActivity) activity);
        }
    }
}
