/*
 * Handles taps on profile screen actions, with the type given at construction choosing one of
 * three branches. Type 0 starts wallet PIN setup from the activity's user and its stored joining
 * code and date of birth. Type 1 copies the shown name, sex and mobile number to the clipboard and
 * shows a toast. Any other type opens a web page in a web view. Every value is read from the
 * activity at click time, not at construction.
 */
package app.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_profile.ProfileActivity;
import com.garvolin.ppiwallet.network.models.response.User;

import app.navigation.IntentNavigator;

import app.ui.ToastMessage;

import ui.binding.DetailsBinding;

public final class ProfileActionClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector; only 0 and 1 have their own cases, and every other value falls to the
     * default.
     */
    public final int type;
    public final ProfileActivity activity;

    public ProfileActionClickListener(ProfileActivity profileActivity, int type) {
        this.type = type;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ProfileActivity profileActivity = this.activity;
        switch (type) {
            case 0: {
                User user = profileActivity.user;
                Intrinsics.checkNotNull(user);
                // Coming from the dashboard forces the action to RECLAIM_WITH_RESET. Otherwise it
                // comes from the launching intent's extra and can be null, since only the
                // preference values below are null-checked.
                String action = profileActivity.fromDashboard
                        ? "RECLAIM_WITH_RESET"
                        : profileActivity.getIntent().getStringExtra("action");
                // checkNotNull throws NullPointerException if either stored preference is absent,
                // so navigation never starts with a missing joining code or date of birth.
                String joiningCode = profileActivity.getEncryptedPrefs().getString("joining_code");
                Intrinsics.checkNotNull(joiningCode);
                String dob = profileActivity.getEncryptedPrefs().getString("dob");
                Intrinsics.checkNotNull(dob);
                boolean reclaimWithReset = profileActivity.fromDashboard;
                IntentNavigator.startSetWalletPin(profileActivity, user, action, joiningCode, dob, reclaimWithReset);
                return;
            }
            case 1: {
                DetailsBinding binding = profileActivity.binding;
                Intrinsics.checkNotNull(binding);
                // String.valueOf turns a null getText result into the text "null" instead of
                // failing.
                String name = String.valueOf(((TextView) binding.nameText).getText());
                DetailsBinding sexBinding = profileActivity.binding;
                Intrinsics.checkNotNull(sexBinding);
                String sex = String.valueOf(((TextView) sexBinding.sexText).getText());
                DetailsBinding mobileBinding = profileActivity.binding;
                Intrinsics.checkNotNull(mobileBinding);
                // Example: name Ana, sex F and mobile 555 give the three lines "Name: Ana", "Sex:
                // F" and "Mobile no: 555".
                String details = "Name: " + name + "\nSex: " + sex + "\nMobile no: "
                        + ((TextView) mobileBinding.mobileText).getText();
                ClipData data = ClipData.newPlainText("profile", details);
                ClipboardManager manager = profileActivity.clipboardManager;
                // Without a clipboard manager the copy is skipped, but the toast below is still
                // shown.
                if (manager != null) {
                    manager.setPrimaryClip(data);
                }
                ToastMessage toastMessage = profileActivity.profileHelper;
                // A null profileHelper raises UninitializedPropertyAccessException naming the
                // property toastMessage; the throw that follows is never reached.
                if (toastMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
                ToastMessage.showMessage(toastMessage, details + "\ncopied to clipboard");
                return;
            }
            default:
                IntentNavigator.openWebView(profileActivity, "https://www.walletbank.example/wallet");
                return;
        }
    }
}
