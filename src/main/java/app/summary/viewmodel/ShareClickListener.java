/*
 * Uses the same action-code pattern as ScreenshotClickListener. Here action 1 opens the dashboard,
 * and every other code captures the screenShot layout, saves it, and opens the saved image in a
 * viewer.
 */
package app.summary.viewmodel;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;

import ui.binding.ActivityTransactionSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.IntentNavigator;

import util.ScreenshotUtils;

public final class ShareClickListener implements View.OnClickListener {

    public final int action;
    public final TransactionSummaryActivity activity;

    public ShareClickListener(TransactionSummaryActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    // 0: back, 1: navigate, otherwise: share a screenshot of the summary
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                IntentNavigator.startDashboard(activity);
                return;
            default: {
                // The progress indicator stays invisible through the capture, the save and the
                // opening of the viewer, and is made visible only after that.
                activity.setProgressVisibility(View.INVISIBLE);
                ActivityTransactionSummaryBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                RelativeLayout screenShot = binding.screenShot;
                // saveScreenshot returns the saved image's Uri. When that Uri is null, no viewer
                // is opened and only the progress indicator is restored.
                Uri imageUri = ScreenshotUtils.saveScreenshot(
                        activity,
                        ScreenshotUtils.captureView(screenShot)
                );

                if ( imageUri != null ) {
                    IntentNavigator.openImageViewer(activity, imageUri);
                }
                activity.setProgressVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
