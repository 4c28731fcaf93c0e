/*
 * Base for the dashboard screen that runs dependency injection once, triggered by a
 * context-available listener registered in the constructor.
 */
package app.dashboard;

import app.session.SessionActivity;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;

public abstract class DashboardActivityBase extends SessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // Guards against a second injection if the callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) generatedComponent()).inject((DashboardActivity) this);
        }
    }

    public DashboardActivityBase() {
        addOnContextAvailableListener(new DashboardInjectCallback(this));
    }
}
