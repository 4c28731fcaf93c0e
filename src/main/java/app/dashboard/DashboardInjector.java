package app.dashboard;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;

/**
 * DashboardActivityBase casts its generatedComponent() to this type, so that manager must implement
 * it.
 */
public interface DashboardInjector {
    void inject(DashboardActivity dashboardActivity);
}
