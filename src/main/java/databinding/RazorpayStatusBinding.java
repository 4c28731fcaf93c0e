/*
 * Keeps final references to a payment status screen's views, rooted at a scroll view, along with
 * the nested binding of its header. Callers reach each view through a field instead of looking it
 * up by id. The constructor only stores what it is given, and getRoot hands back the outermost
 * view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the views of activity_razorpay_status; lHeader is the status header include's binding.
 */
public final class RazorpayStatusBinding {
    /**
     * The outermost view; getRoot returns this same object.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView ivWallet;

    /**
     * The header's own views, such as the status icon and back arrow, are reached through this
     * nested binding rather than through fields here.
     */
    @NonNull
    public final StatusHeaderBinding lHeader;

    @NonNull
    public final LinearLayout llConversationDetails;

    @NonNull
    public final TextView tvAmountCredited;

    @NonNull
    public final TextView tvAmountPaid;

    @NonNull
    public final TextView tvAmountPaidKey;

    @NonNull
    public final TextView tvAmountPaidValue;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCharges;

    @NonNull
    public final TextView tvConversationDetails;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPaymentIDKey;

    @NonNull
    public final TextView tvPaymentIDValue;

    @NonNull
    public final TextView tvStatusKey;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvTransactionIDValue;

    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View viewConversationDetails;

    /**
     * The arguments are positional and many share the type TextView, so swapping two of them still
     * compiles but wires the wrong view; keep the order matching the fields.
     */
    public RazorpayStatusBinding(@NonNull NestedScrollView rootView,
                                 @NonNull Button btnSubmit,
                                 @NonNull ImageView ivWallet,
                                 @NonNull StatusHeaderBinding lHeader,
                                 @NonNull LinearLayout llConversationDetails,
                                 @NonNull TextView tvAmountCredited,
                                 @NonNull TextView tvAmountPaid,
                                 @NonNull TextView tvAmountPaidKey,
                                 @NonNull TextView tvAmountPaidValue,
                                 @NonNull TextView tvBalance,
                                 @NonNull TextView tvCharges,
                                 @NonNull TextView tvConversationDetails,
                                 @NonNull TextView tvError,
                                 @NonNull TextView tvPaymentIDKey,
                                 @NonNull TextView tvPaymentIDValue,
                                 @NonNull TextView tvStatusKey,
                                 @NonNull TextView tvStatusValue,
                                 @NonNull TextView tvTransactionIDValue,
                                 @NonNull View viewConversationDetails) {
        // Each field is final and marked @NonNull, but nothing here checks for null, so the
        // annotation binds callers.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivWallet = ivWallet;
        this.lHeader = lHeader;
        this.llConversationDetails = llConversationDetails;
        this.tvAmountCredited = tvAmountCredited;
        this.tvAmountPaid = tvAmountPaid;
        this.tvAmountPaidKey = tvAmountPaidKey;
        this.tvAmountPaidValue = tvAmountPaidValue;
        this.tvBalance = tvBalance;
        this.tvCharges = tvCharges;
        this.tvConversationDetails = tvConversationDetails;
        this.tvError = tvError;
        this.tvPaymentIDKey = tvPaymentIDKey;
        this.tvPaymentIDValue = tvPaymentIDValue;
        this.tvStatusKey = tvStatusKey;
        this.tvStatusValue = tvStatusValue;
        this.tvTransactionIDValue = tvTransactionIDValue;
        this.viewConversationDetails = viewConversationDetails;
    }

    /**
     * Returns the scroll view passed in as rootView.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
