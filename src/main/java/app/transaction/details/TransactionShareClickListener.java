/*
 * Handles the navigation and sharing clicks of the transaction details screen, with the branch
 * fixed by the action code passed in. Action 0 acts as back, action 1 opens the dashboard, and
 * every other code captures the details area, saves it and opens the saved image.
 */
package app.transaction.details;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.navigation.IntentNavigator;
import util.ScreenshotUtils;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;

import ui.binding.ActivityTransactionDetailsBinding;

public final class TransactionShareClickListener implements View.OnClickListener {

    public final TransactionDetailsActivity activity;

    public TransactionShareClickListener(TransactionDetailsActivity activity, int action){

    this.action = action;
    this.activity = activity;

}
    @Override
    public final void onClick(View view) {

        switch (action){

            case 0:{
                ComponentActivity activity = this.activity;

                activity.onBackPressed();
                return ;

            }

    case 1:{
        TransactionDetailsActivity activity = this.activity;



        IntentNavigator.startDashboard(activity);
        return ;

    }
default:{
    TransactionDetailsActivity activity = this.activity;
    // Hiding the progress view before captureView keeps it out of the image; it is made visible
    // again whatever the save returns.
    activity.setProgressVisibility(View.INVISIBLE);
    ActivityTransactionDetailsBinding binding = activity.binding;
    Intrinsics.checkNotNull(binding);
    RelativeLayout relativeLayout =  binding.screenShot;
    Intrinsics.checkNotNullExpressionValue(relativeLayout ,"binding.screenShot");
    Uri saveUri = ScreenshotUtils.saveScreenshot(activity, ScreenshotUtils.captureView(relativeLayout));

    // A null URI from the save skips the image viewer but still restores the progress view.
    if (saveUri != null) {

        IntentNavigator.openImageViewer(activity , saveUri);
    }

    activity.setProgressVisibility(View.VISIBLE);

}
}
}
public final int action;
}
