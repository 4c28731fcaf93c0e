/*
 * View holder for the set-wallet-PIN screen. The constructor only stores the views it is given and
 * performs no lookups, so whoever builds it must supply every one. The header and the two PIN rows
 * are held as binding objects rather than views, so their children are reached through those
 * bindings.
 */
package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds the views of activity_set_wallet_pin; lHeader is the header include's binding and the two
 * PIN rows are the four-box row bindings.
 */
public final class ActivitySetWalletPinBinding {
    /**
     * Root of the inflated layout; the other views sit inside it.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnSetWalletPin;

    @NonNull
    public final CountryCodePicker countryCodePicker;

    /**
     * SetPinResponseHandler writes a failed call's message into tvError and makes this card
     * visible.
     */
    @NonNull
    public final CardView cvError;

    @NonNull
    public final CardView cvMobile;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final ToolbarBinding lHeader;

    /**
     * The second PIN row's binding; layoutWalletPin holds the first.
     */
    @NonNull
    public final LayoutWalletPinBinding layoutReWalletPin;

    @NonNull
    public final LayoutWalletPinBinding layoutWalletPin;

    @NonNull
    public final TextView tvEnterMobile;

    /**
     * Filled with the failure message when the set-PIN call fails.
     */
    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvForgotWalletPIN;

    @NonNull
    public final TextView tvReEnterPin;

    public ActivitySetWalletPinBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSetWalletPin,
                                       @NonNull CountryCodePicker countryCodePicker, @NonNull CardView cvError,
                                       @NonNull CardView cvMobile, @NonNull TextInputEditText etMobile,
                                       @NonNull ToolbarBinding lHeader, @NonNull LayoutWalletPinBinding layoutReWalletPin,
                                       @NonNull LayoutWalletPinBinding layoutWalletPin, @NonNull TextView tvEnterMobile,
                                       @NonNull TextView tvError, @NonNull TextView tvForgotWalletPIN,
                                       @NonNull TextView tvReEnterPin) {
        this.rootView = rootView;
        this.btnSetWalletPin = btnSetWalletPin;
        this.countryCodePicker = countryCodePicker;
        this.cvError = cvError;
        this.cvMobile = cvMobile;
        this.etMobile = etMobile;
        this.lHeader = lHeader;
        this.layoutReWalletPin = layoutReWalletPin;
        this.layoutWalletPin = layoutWalletPin;
        this.tvEnterMobile = tvEnterMobile;
        this.tvError = tvError;
        this.tvForgotWalletPIN = tvForgotWalletPIN;
        this.tvReEnterPin = tvReEnterPin;
    }
}
