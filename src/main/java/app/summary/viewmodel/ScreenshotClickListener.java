/*
 * One listener class serves several buttons of the summary screen and picks its behavior from the
 * action code fixed at construction. Action 1 captures the screenShot layout and saves it through
 * ScreenshotUtils.
 */
package app.summary.viewmodel;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;

import ui.binding.ActivityTransactionSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.IntentNavigator;

import util.ScreenshotUtils;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final int action;
    public final TransactionSummaryActivity activity;

    public ScreenshotClickListener(TransactionSummaryActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    // 0: back, 1: save a screenshot of the summary, otherwise: open the form
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // The progress indicator is invisible only for the capture and the save, and is
                // made visible again right after.
                activity.setProgressVisibility(View.INVISIBLE);
                ActivityTransactionSummaryBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                RelativeLayout screenShot = binding.screenShot;
                // The value saveScreenshot returns is ignored here, while ShareClickListener uses
                // it to open the saved image.
                ScreenshotUtils.saveScreenshot(
                        activity,
                        ScreenshotUtils.captureView(screenShot)
                );
                activity.setProgressVisibility(View.VISIBLE);
                return;
            }
            default:
                // Every action code other than 0 and 1, including negative ones, opens a web form
                // page through IntentNavigator.
                IntentNavigator.openWebView(activity,
                        "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
                return;
        }
    }
}
