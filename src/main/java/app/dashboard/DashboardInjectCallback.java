package app.dashboard;

import callbacks.ActivityInjectionCallback;

/**
 * Registered by DashboardActivityBase's constructor; running it triggers the one-time inject.
 */
public final class DashboardInjectCallback implements ActivityInjectionCallback {
    public final DashboardActivityBase owner;

    public DashboardInjectCallback(DashboardActivityBase dashboardActivityBase) {
        this.owner = dashboardActivityBase;
    }

    @Override
    public final void run() {
        this.owner.inject();
    }
}
