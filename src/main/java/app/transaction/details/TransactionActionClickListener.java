/*
 * Handles clicks on the transaction details screen, with the branch chosen by the action code
 * given to the constructor. Action 0 either shows an error dialog or opens the dispute screen,
 * depending on the isPaused flag that the result handlers write. Action 1 marks the check as
 * user-requested and starts a status check, and any other code saves a screenshot of the details
 * area.
 */
package app.transaction.details;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.LoadingDialog;
import util.ScreenshotUtils;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.network.models.response.TxnList;

import ui.binding.ActivityTransactionDetailsBinding;

public final class TransactionActionClickListener implements View.OnClickListener {


    public final TransactionDetailsActivity activity;

    /**
     * The action code is fixed at construction, and every value other than 0 and 1 falls to the
     * screenshot branch.
     */
    public TransactionActionClickListener(TransactionDetailsActivity activity, int action){

        this.action = action;
        this.activity = activity;

    }
    @Override
    public final void onClick(View view) {

        switch (action){

            case 0:{
                TransactionDetailsActivity activity = this.activity;

                // isPaused holds what the last result handler run left, and any error there sets
                // it to false. The dispute screen therefore opens unless the last complaint
                // timestamp was more than five minutes ahead of the clock.
                if(activity.isPaused){
                LoadingDialog loadingDialog = activity.dialogRaisedDisputeError;
                if (loadingDialog != null) {
                    loadingDialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogRaisedDisputeError");
                    throw null;
                }
            } else {
                TxnList txn = activity.paymentHistory;
                if (txn != null) {
                    // The transaction is handed to RaiseDisputeActivity as the paymentHistory
                    // extra.
                    activity.startActivity(new Intent(activity, RaiseDisputeActivity.class).putExtra("paymentHistory", txn));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentHistory");
                    throw null;
                }
            }
            return ;
        }
            case 1:{
                TransactionDetailsActivity activity = this.activity;



                // Set before the check starts so that the result handlers show one toast and then
                // clear it; if paymentHistory is unset, the flag stays set and no check runs.
                activity.statusChecked = true;

                    TxnList txn = activity.paymentHistory;
                    if (txn != null) {
                        activity.checkTransactionStatus(txn,true);
                    }
                    return ;

            }
            default:{
                TransactionDetailsActivity activity = this.activity;

                // The progress view is hidden while binding.screenShot is captured and saved, then
                // shown again.
                activity.setProgressVisibility(View.INVISIBLE);
                ActivityTransactionDetailsBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                RelativeLayout relativeLayout = binding.screenShot;
                Intrinsics.checkNotNullExpressionValue(relativeLayout ,"binding.screenShot");
                ScreenshotUtils.saveScreenshot(activity, ScreenshotUtils.captureView(relativeLayout));
                activity.setProgressVisibility(View.VISIBLE);

            }
        }


    }
   public final int action;
}
