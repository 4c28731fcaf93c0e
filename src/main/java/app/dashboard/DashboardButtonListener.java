/*
 * Routes clicks from several dashboard views to one of four actions, chosen by the kind passed at
 * construction: opening the checkout screen, toggling the balance display, opening the profile, or
 * starting the QR scanner. The balance toggle reads and flips the activity's balanceShown flag and
 * writes to its binding, so both must be set up before a click. The scanner branch requests the
 * camera permission with code 101 when it is missing, instead of opening the scanner.
 */
package app.dashboard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import app.navigation.IntentNavigator;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.network.models.response.User;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import util.ScreenshotUtils;
import ui.binding.DetailsBinding;

public final class DashboardButtonListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardButtonListener(DashboardActivity dashboardActivity, int kind) {
        this.kind = kind;
        this.activity = dashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs ScreenshotUtils.currentUser to be set; a null user makes
                // checkNotNull throw before the screen starts.
                User currentUser = ScreenshotUtils.currentUser;
                Intrinsics.checkNotNull(currentUser);
                this.activity.startActivity(new Intent(this.activity, RazorpayCheckoutActivity.class).putExtra("user", currentUser));
                return;
            }
            case 1: {
                DashboardActivity activity = this.activity;
                // Toggles between the masked and the real balance
                int icon;
                String balance;
                if (activity.balanceShown) {
                    icon = R.drawable.visibility_off_white;
                    balance = "*******";
                } else {
                    icon = R.drawable.visibility_on_white;
                    // The balance source prefers ScreenshotUtils.currentUser and falls back to
                    // activity.user, which must then be non-null; either way a null balance is
                    // shown as "0".
                    User currentUser = ScreenshotUtils.currentUser;
                    if (currentUser != null) {
                        balance = currentUser.getBalance();
                        if (balance == null) {
                            balance = "0";
                        }
                    } else {
                        User user = activity.user;
                        Intrinsics.checkNotNull(user);
                        balance = user.getBalance();
                        if (balance == null) {
                            balance = "0";
                        }
                    }
                }
                // The flag is flipped only after the text is chosen, so the branch above reads the
                // state from before the click. For example, with balanceShown false and a current
                // user whose balance is "250", the label becomes the rupee string followed by 250
                // and the flag turns true.
                activity.balanceShown = !activity.balanceShown;
                DetailsBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.ivToggle.setImageResource(icon);
                DetailsBinding balanceBinding = activity.binding;
                Intrinsics.checkNotNull(balanceBinding);
                balanceBinding.tvBalance.setText(activity.getResources().getString(R.string.rupee) + balance);
                return;
            }
            case 2:
                IntentNavigator.startProfile(this.activity, this.activity.user, true, "");
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here. Without the permission only the
                // request is made, and the scanner does not open on this click.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 101);
                } else {
                    this.activity.openQrScanner();
                }
                return;
        }
    }
}
