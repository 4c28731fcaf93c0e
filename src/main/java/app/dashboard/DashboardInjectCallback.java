/*
 * Bridges the activity's context-available event to DashboardActivityBase.inject, so injection
 * runs as soon as a context exists. The owner's flag stops repeated events from injecting twice.
 */
package app.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DashboardInjectCallback implements OnContextAvailableListener {
    public final DashboardActivityBase owner;

    public DashboardInjectCallback(DashboardActivityBase dashboardActivityBase) {
        this.owner = dashboardActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
