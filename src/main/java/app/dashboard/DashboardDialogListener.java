/*
 * Dialog callbacks for the dashboard: positive calls DashboardActivity.exitApp, neutral shows the
 * biometric prompt again through showBiometricPrompt, and negative does nothing beyond the
 * button's own dismissal.
 */
package app.dashboard;

import app.ui.ConfirmDialog;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;

public final class DashboardDialogListener implements ConfirmDialog.ActionListener {
    public final DashboardActivity activity;

    public DashboardDialogListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onNeutral() {
        this.activity.showBiometricPrompt();
    }

    @Override
    public final void onPositive() {
        DashboardActivity.exitApp(this.activity);
    }

    @Override
    public final void onNegative() {
    }
}
