/*
 * Handles navigation and copy clicks for CyteDorActivity, with the branch picked by the action
 * code given at construction. Action 0 opens the dashboard with the user cached in
 * ScreenshotUtils.currentUser, or calls fetchProfile when none is cached. Action 1 starts the home
 * screen, and any other code copies the wallet id and toasts it. The cached user is the one
 * ProfileResultHandler stores after a successful profile response with a user.
 */
package cytedor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import binding.UpiReadyBinding;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;
import com.garvolin.ppiwallet.network.models.response.User;

import app.navigation.IntentNavigator;

import app.ui.ToastMessage;

import util.ScreenshotUtils;

public final class CyteDorNavListener implements View.OnClickListener {

    public final int action;

    public final CyteDorActivity activity;

    public CyteDorNavListener(CyteDorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The argument order CyteDorActivity calls with.
     */
    public CyteDorNavListener(int action, CyteDorActivity activity) {
        this(activity, action);
    }

    @Override
    public final void onClick(View view) {
        CyteDorActivity cyteDorActivity = this.activity;
        switch (this.action) {
            case 0:
                // With no cached user this click only calls fetchProfile and does not navigate; a
                // later click can navigate once the user is cached.
                if (ScreenshotUtils.currentUser != null) {
                    User user = ScreenshotUtils.currentUser;
                    Intrinsics.checkNotNull(user);
                    IntentNavigator.startDashboardWithUser(cyteDorActivity, user);
                    return;
                }
                cyteDorActivity.fetchProfile();
                return;
            case 1:
                IntentNavigator.startHome(cyteDorActivity);
                return;
            default:
                UpiReadyBinding walletBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(walletBinding);
                // The clip is labelled wallet_id and holds the txtWalletId text. A null
                // clipboardManager skips the copy but not the toast, and a null toastMessage
                // throws before any toast is shown.
                ClipData newPlainText = ClipData.newPlainText("wallet_id", walletBinding.txtWalletId.getText());
                ClipboardManager clipboardManager = cyteDorActivity.clipboardManager;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                ToastMessage profileHelper = cyteDorActivity.toastMessage;
                if (profileHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
                UpiReadyBinding toastBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(toastBinding);
                ToastMessage.showMessage(profileHelper, toastBinding.txtWalletId.getText() + " copied to clipboard");
                return;
        }
    }
}
