/*
 * Handles taps on profile screen navigation controls, with the branch chosen by the type given at
 * construction. Type 0 acts as back, type 1 goes to the dashboard or home depending on
 * fromDashboard, and type 2 shares a screenshot of the details layout. Any other type opens a form
 * page in a web view.
 */
package app.profile;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_profile.ProfileActivity;

import app.navigation.IntentNavigator;

import ui.binding.DetailsBinding;

import util.ScreenshotUtils;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final int type;
    public final ProfileActivity activity;

    public ProfileNavClickListener(ProfileActivity profileActivity, int type) {
        this.type = type;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ProfileActivity profileActivity = this.activity;
        switch (type) {
            case 0:
                // Defers to the activity's own back handling.
                profileActivity.onBackPressed();
                return;
            case 1:
                // fromDashboard picks the reclaim navigation over the default one.
                if (profileActivity.fromDashboard) {
                    IntentNavigator.startDashboard(profileActivity);
                } else {
                    IntentNavigator.startHome(profileActivity);
                }
                return;
            case 2: {
                // The button is hidden while the screenshot is taken and shown again afterwards.
                DetailsBinding binding = profileActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Capture and share run between hiding and restoring, so the button stays hidden
                // for the whole call. If captureView or shareScreenshot throws, the button is not
                // made visible again.
                binding.screenshotButton.setVisibility(View.GONE);
                // The binding is fetched and null-checked again rather than reused; a null binding
                // at any of the three reads throws NullPointerException.
                DetailsBinding captureBinding = profileActivity.binding;
                Intrinsics.checkNotNull(captureBinding);
                LinearLayout screenShot = captureBinding.screenShot;
                ScreenshotUtils.shareScreenshot(profileActivity, ScreenshotUtils.captureView(screenShot));
                DetailsBinding restoreBinding = profileActivity.binding;
                Intrinsics.checkNotNull(restoreBinding);
                restoreBinding.screenshotButton.setVisibility(View.VISIBLE);
                return;
            }
            default:
                IntentNavigator.openWebView(profileActivity,
                        "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform");
                return;
        }
    }
}
