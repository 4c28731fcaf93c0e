package cytedor;

import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;

public final class ActivityInjector implements d.b_2 {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableActivity ourActivity = activity;
        // The injected flag makes onReady run at most once per activity, however often a() is
        // called.
        if (!ourActivity.injected) {
            ourActivity.injected = true;
            ActivityReadyCallback callback = (ActivityReadyCallback) ourActivity.e();
            callback.onReady((CyteDorActivity) ourActivity);
        }
    }
}
