package app.profile;

import android.view.View;
import android.widget.LinearLayout;

import c8.j_2;

import com.garvolin.ppiwallet.activity_profile.ProfileActivity;

import app.navigation.IntentNavigator;

import ui.binding.DetailsBinding;

import utils.ScreenshotUtils;

/**
 * One listener class serves several views. Type 0 goes back, 1 navigates on, 2 shares a
 * screenshot, and any other value opens the form.
 */
public final class ProfileNavClickListener implements View.OnClickListener {
    public final int type;
    public final ProfileActivity activity;

    public ProfileNavClickListener(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 0:
                profileActivity.onBackPressed();
                return;
            case 1:
                // reclaimWithReset picks the reclaim navigation over the default one.
                if (profileActivity.reclaimWithReset) {
                    IntentNavigator.navigateForReclaim(profileActivity);
                } else {
                    IntentNavigator.navigateDefault(profileActivity);
                }
                return;
            case 2: {
                // The button is hidden while the screenshot is taken and shown again afterwards.
                DetailsBinding binding = profileActivity.binding;
                j_2.c(binding);
                binding.screenshotButton.setVisibility(View.GONE);
                DetailsBinding captureBinding = profileActivity.binding;
                j_2.c(captureBinding);
                LinearLayout screenShot = captureBinding.screenShot;
                // Capture must stay between hiding and restoring the button. If capture or sharing
                // throws, the button stays hidden.
                ScreenshotUtils.shareScreenshot(profileActivity, ScreenshotUtils.captureView(screenShot));
                DetailsBinding restoreBinding = profileActivity.binding;
                j_2.c(restoreBinding);
                restoreBinding.screenshotButton.setVisibility(View.VISIBLE);
                return;
            }
            default:
                IntentNavigator.openUrl(profileActivity,
                        "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform");
                return;
        }
    }
}
