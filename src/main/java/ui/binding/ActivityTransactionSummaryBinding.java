/*
 * Inflates and binds the receipt screen. inflate parses the layout with no parent and passes the
 * result to bind. bind looks up each required child by id in a fixed order inside a labeled block
 * and builds the holder only when every lookup succeeds. Each step writes id before it searches,
 * so when a break leaves the block, id still names the view that was absent. The header include is
 * found as a plain View and wrapped by HeaderBinding.bind before the search moves on.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.garvolin.ppiwallet.R;

/**
 * Holds the views of the receipt screen (layout activity_transaction_summary); lHeader is the
 * header include's binding and screenShot the part that is saved as an image.
 */
public final class ActivityTransactionSummaryBinding {
    /**
     * The view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Unlike the other TextViews, this field has no tv prefix; its id is R.id.balance.
     */
    @NonNull
    public final TextView balance;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CardView cvFeedback;

    @NonNull
    public final ImageView ivCredit;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivInProgress;

    @NonNull
    public final ImageView ivShare;

    /**
     * Built inside bind from the include's root view by HeaderBinding.bind.
     */
    @NonNull
    public final HeaderBinding lHeader;

    @NonNull
    public final RelativeLayout screenShot;

    @NonNull
    public final LinearLayout statusContainer;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvFormattedTranDate;

    @NonNull
    public final TextView tvInitial;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvPaymentFromDetails;

    @NonNull
    public final TextView tvPaymentTo;

    @NonNull
    public final TextView tvPaymentToDetails;

    @NonNull
    public final TextView tvTransactionIdValue;

    @NonNull
    public final TextView tvTransactionNo;

    /**
     * The 20 arguments, the root and 19 children, are stored in declaration order; bind passes
     * them in that same order.
     */
    public ActivityTransactionSummaryBinding(@NonNull RelativeLayout root, @NonNull TextView balance, @NonNull Button btnDone,
                                             @NonNull CardView cvFeedback, @NonNull ImageView ivCredit, @NonNull ImageView ivDownload,
                                             @NonNull ImageView ivInProgress, @NonNull ImageView ivShare, @NonNull HeaderBinding lHeader,
                                             @NonNull RelativeLayout screenShot, @NonNull LinearLayout statusContainer,
                                             @NonNull TextView tvBankName, @NonNull TextView tvFormattedTranDate, @NonNull TextView tvInitial,
                                             @NonNull TextView tvPayment, @NonNull TextView tvPaymentFromDetails, @NonNull TextView tvPaymentTo,
                                             @NonNull TextView tvPaymentToDetails, @NonNull TextView tvTransactionIdValue,
                                             @NonNull TextView tvTransactionNo) {
        this.root = root;
        this.balance = balance;
        this.btnDone = btnDone;
        this.cvFeedback = cvFeedback;
        this.ivCredit = ivCredit;
        this.ivDownload = ivDownload;
        this.ivInProgress = ivInProgress;
        this.ivShare = ivShare;
        this.lHeader = lHeader;
        this.screenShot = screenShot;
        this.statusContainer = statusContainer;
        this.tvBankName = tvBankName;
        this.tvFormattedTranDate = tvFormattedTranDate;
        this.tvInitial = tvInitial;
        this.tvPayment = tvPayment;
        this.tvPaymentFromDetails = tvPaymentFromDetails;
        this.tvPaymentTo = tvPaymentTo;
        this.tvPaymentToDetails = tvPaymentToDetails;
        this.tvTransactionIdValue = tvTransactionIdValue;
        this.tvTransactionNo = tvTransactionNo;
    }

    @NonNull
    public static ActivityTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes have no parent
        // to build LayoutParams from, and the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.activity_transaction_summary, null, false));
    }

    /**
     * Looks up each required child in turn; the first missing one is named in the
     * NullPointerException.
     */
    @NonNull
    public static ActivityTransactionSummaryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and reaches
        // the error message.
        int id;
        // A break from anywhere in the block skips the return and lands on the throw below.
        missingId:
        {
            // With btnDone absent, balance is found, then id becomes R.id.btnDone, that lookup
            // returns null, and the break makes the message name btnDone.
            id = R.id.balance;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the id.
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }
            id = R.id.btnDone;
            // The generic result is cast at the assignment, so a view with this id but of another
            // type throws ClassCastException, not the missing-view error.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.cvFeedback;
            CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cvFeedback == null) {
                break missingId;
            }
            id = R.id.ivCredit;
            ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
            if (ivCredit == null) {
                break missingId;
            }
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }
            id = R.id.ivInProgress;
            ImageView ivInProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivInProgress == null) {
                break missingId;
            }
            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.lHeader;
            // Looked up as a plain View because HeaderBinding.bind resolves the include's own
            // children.
            View lHeader = ViewBindings.findChildViewById(rootView, id);
            if (lHeader == null) {
                break missingId;
            }
            // This runs between the lHeader and screenShot lookups, so whatever HeaderBinding.bind
            // does happens before the remaining ids are checked.
            HeaderBinding headerBinding = HeaderBinding.bind(lHeader);
            id = R.id.screenShot;
            RelativeLayout screenShot = ViewBindings.findChildViewById(rootView, id);
            if (screenShot == null) {
                break missingId;
            }
            // Held as a LinearLayout, so its id must be on a LinearLayout in the layout.
            id = R.id.statusContainer;
            LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }
            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }
            id = R.id.tvFormattedTranDate;
            TextView tvFormattedTranDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFormattedTranDate == null) {
                break missingId;
            }
            id = R.id.tvInitial;
            TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
            if (tvInitial == null) {
                break missingId;
            }
            id = R.id.tvPayment;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }
            id = R.id.tvPaymentFromDetails;
            TextView tvPaymentFromDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentFromDetails == null) {
                break missingId;
            }
            id = R.id.tvPaymentTo;
            TextView tvPaymentTo = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTo == null) {
                break missingId;
            }
            id = R.id.tvPaymentToDetails;
            TextView tvPaymentToDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentToDetails == null) {
                break missingId;
            }
            id = R.id.tvTransactionIdValue;
            TextView tvTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionIdValue == null) {
                break missingId;
            }
            // The last lookup; passing it means all 19 children were found.
            id = R.id.tvTransactionNo;
            TextView tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionNo == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here, after every
            // child was found, rather than the missing-view error.
            return new ActivityTransactionSummaryBinding((RelativeLayout) rootView, balance, btnDone, cvFeedback, ivCredit,
                    ivDownload, ivInProgress, ivShare, headerBinding, screenShot, statusContainer, tvBankName,
                    tvFormattedTranDate, tvInitial, tvPayment, tvPaymentFromDetails, tvPaymentTo, tvPaymentToDetails,
                    tvTransactionIdValue, tvTransactionNo);
        }
        // Reached only through a break; getResourceName gives the package:id/name form of the id
        // the failed lookup had set.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a dedicated type, whichever view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
