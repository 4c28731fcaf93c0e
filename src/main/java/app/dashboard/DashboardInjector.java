package app.dashboard;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;

/**
 * DashboardActivityBase casts its componentManager() to this type, so that manager must implement
 * it.
 */
public interface DashboardInjector {
    void inject(DashboardActivity dashboardActivity);
}
