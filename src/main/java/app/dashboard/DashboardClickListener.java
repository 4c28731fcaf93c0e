/*
 * Dispatches dashboard clicks by the kind given at construction. Kinds 0 and 2 both open the
 * transaction history and kind 3 shows the exit dialog. Kind 1 and every other value go through
 * the same camera-permission check before the QR scanner.
 */
package app.dashboard;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import androidx.core.content.ContextCompat;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardClickListener(DashboardActivity dashboardActivity, int kind) {
        this.kind = kind;
        this.activity = dashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.openTransactionHistory();
                return;
            case 1:
                // The scanner opens only once the camera permission is granted
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // Uses request code 101, the same code as the scanner branch of
                    // DashboardButtonListener.
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 101);
                } else {
                    this.activity.openQrScanner();
                }
                return;
            case 2:
                this.activity.openTransactionHistory();
                return;
            case 3:
                this.activity.showExitDialog();
                return;
            default:
                // This branch behaves the same as kind 1: without the permission only the request
                // is made, and the scanner does not open on this click.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 101);
                } else {
                    this.activity.openQrScanner();
                }
                return;
        }
    }
}
