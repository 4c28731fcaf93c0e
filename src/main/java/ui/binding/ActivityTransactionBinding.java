/*
 * Holds the pay screen's views. PayClickListener hides cvError, shows validation messages in
 * tvPaymentError and toggles etPayment's focus through this holder. The constructor stores what it
 * is given and looks nothing up.
 */
package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the pay screen (layout activity_transaction); lHeader is the header include's
 * binding.
 */
public final class ActivityTransactionBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button btnPay;

    /**
     * PayClickListener sets this card INVISIBLE before each validation so an earlier error does
     * not stay shown.
     */
    @NonNull
    public final CardView cvError;

    @NonNull
    public final EditText etAddNote;

    /**
     * Amount field; its id is the value validateInput's pair carries when the amount is refused.
     */
    @NonNull
    public final EditText etPayment;

    /**
     * A binding object, not a view; the header's children are reached through it.
     */
    @NonNull
    public final HeaderBinding lHeader;

    /** The amount's own error line under the amount field (id tvError). */
    @NonNull
    public final TextView tvPaymentError;

    /** The message inside the error card cvError. */
    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvInitial;

    @NonNull
    public final TextView tvPaymentTo;

    @NonNull
    public final TextView tvRupee;

    @NonNull
    public final TextView tvVPA;

    /**
     * tvPaymentError comes before tvErrorMessage, and both are TextView, so swapping those two
     * arguments still compiles but shows each message in the other's place.
     */
    public ActivityTransactionBinding(@NonNull RelativeLayout root, @NonNull Button btnPay, @NonNull CardView cvError,
                                      @NonNull EditText etAddNote, @NonNull EditText etPayment, @NonNull HeaderBinding lHeader,
                                      @NonNull TextView tvPaymentError, @NonNull TextView tvErrorMessage, @NonNull TextView tvInitial,
                                      @NonNull TextView tvPaymentTo, @NonNull TextView tvRupee, @NonNull TextView tvVPA) {
        this.root = root;
        this.btnPay = btnPay;
        this.cvError = cvError;
        this.etAddNote = etAddNote;
        this.etPayment = etPayment;
        this.lHeader = lHeader;
        this.tvPaymentError = tvPaymentError;
        this.tvErrorMessage = tvErrorMessage;
        this.tvInitial = tvInitial;
        this.tvPaymentTo = tvPaymentTo;
        this.tvRupee = tvRupee;
        this.tvVPA = tvVPA;
    }
}
