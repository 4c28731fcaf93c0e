/*
 * Holds the transaction details screen's views, one field per view. The constructor stores what it
 * is given and looks nothing up, so the code that creates it must resolve every id. Several field
 * names differ from their layout ids, as the field comments note, so a search of the layout by
 * field name misses them. A Button can fill the TextView field tvCheckStatus, since Button extends
 * TextView.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the transaction details screen (layout activity_transaction_details).
 */
public final class ActivityTransactionDetailsBinding {
    /**
     * Layout root; every other field is a view inside it.
     */
    @NonNull
    public final RelativeLayout root;

    /** The "Check status" button of a raised complaint (id btnCheckStatus). */
    @NonNull
    public final TextView tvCheckStatus;

    /** The "Raise dispute" button (id btnRaiseDispute). */
    @NonNull
    public final Button tvRaiseDispute;

    /**
     * The card under complaintDetailsTitle; the complaint's reference number and status are held
     * in tvComplaintRefNo and tvComplaintStatus.
     */
    @NonNull
    public final CardView cvComplaintDetails;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivShare;

    /**
     * An icon, held apart from tvComplaintStatus, which is text.
     */
    @NonNull
    public final ImageView ivStatus;

    /**
     * A binding object, not a view; the header's own children are reached through it.
     */
    @NonNull
    public final HeaderBinding lHeader;

    /** Holds the dispute and check-status buttons (id rlAccountDetails). */
    @NonNull
    public final RelativeLayout disputeLayout;

    /**
     * Held as a RelativeLayout; nothing in this class captures or saves it.
     */
    @NonNull
    public final RelativeLayout screenShot;

    /** The title above the complaint card (id tvComplaintDetails). */
    @NonNull
    public final TextView complaintDetailsTitle;

    /**
     * Paired with tvComplaintStatus; both are plain TextViews.
     */
    @NonNull
    public final TextView tvComplaintRefNo;

    @NonNull
    public final TextView tvComplaintStatus;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDebitedFromBank;

    @NonNull
    public final TextView tvInitial;

    @NonNull
    public final TextView tvPayeeBankName;

    @NonNull
    public final TextView tvPayeeName;

    /**
     * The payer's name; the payer's VPA has its own field, tvPayerVPA.
     */
    @NonNull
    public final TextView tvPayerName;

    @NonNull
    public final TextView tvPayerVPA;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvPaymentTo;

    @NonNull
    public final TextView tvRemark;

    /**
     * Last of the fields, matching the constructor's last argument.
     */
    @NonNull
    public final TextView tvTxnId;

    /**
     * The 24 arguments are stored in declaration order. Most are TextView, so a transposed pair
     * compiles and only shows the wrong text at runtime.
     */
    public ActivityTransactionDetailsBinding(@NonNull RelativeLayout root, @NonNull TextView tvCheckStatus,
                                             @NonNull Button tvRaiseDispute, @NonNull CardView cvComplaintDetails,
                                             @NonNull ImageView ivDownload, @NonNull ImageView ivShare, @NonNull ImageView ivStatus,
                                             @NonNull HeaderBinding lHeader, @NonNull RelativeLayout disputeLayout,
                                             @NonNull RelativeLayout screenShot, @NonNull TextView complaintDetailsTitle,
                                             @NonNull TextView tvComplaintRefNo, @NonNull TextView tvComplaintStatus,
                                             @NonNull TextView tvDate, @NonNull TextView tvDebitedFromBank, @NonNull TextView tvInitial,
                                             @NonNull TextView tvPayeeBankName, @NonNull TextView tvPayeeName,
                                             @NonNull TextView tvPayerName, @NonNull TextView tvPayerVPA, @NonNull TextView tvPayment,
                                             @NonNull TextView tvPaymentTo, @NonNull TextView tvRemark, @NonNull TextView tvTxnId) {
        this.root = root;
        this.tvCheckStatus = tvCheckStatus;
        this.tvRaiseDispute = tvRaiseDispute;
        this.cvComplaintDetails = cvComplaintDetails;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.ivStatus = ivStatus;
        this.lHeader = lHeader;
        this.disputeLayout = disputeLayout;
        this.screenShot = screenShot;
        this.complaintDetailsTitle = complaintDetailsTitle;
        this.tvComplaintRefNo = tvComplaintRefNo;
        this.tvComplaintStatus = tvComplaintStatus;
        this.tvDate = tvDate;
        this.tvDebitedFromBank = tvDebitedFromBank;
        this.tvInitial = tvInitial;
        this.tvPayeeBankName = tvPayeeBankName;
        this.tvPayeeName = tvPayeeName;
        this.tvPayerName = tvPayerName;
        this.tvPayerVPA = tvPayerVPA;
        this.tvPayment = tvPayment;
        this.tvPaymentTo = tvPaymentTo;
        this.tvRemark = tvRemark;
        this.tvTxnId = tvTxnId;
    }
}
