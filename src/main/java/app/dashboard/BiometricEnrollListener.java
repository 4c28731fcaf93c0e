/*
 * Dialog callbacks that either send the user to the system biometric enrollment screen or leave
 * the app. The positive choice calls DashboardActivity.exitApp and then starts enrollment for a
 * result with request code 103. The negative choice only calls exitApp, and the neutral choice
 * does nothing.
 */
package app.dashboard;

import android.content.Intent;

import app.ui.ConfirmDialog;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;

public final class BiometricEnrollListener implements ConfirmDialog.ActionListener {
    public final DashboardActivity activity;

    public BiometricEnrollListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onNeutral() {
    }

    @Override
    public final void onPositive() {
        DashboardActivity.exitApp(this.activity);
        Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
        // Strong biometrics or device credential
        intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 32783);
        this.activity.startActivityForResult(intent, 103);
    }

    @Override
    public final void onNegative() {
        DashboardActivity.exitApp(this.activity);
    }
}
