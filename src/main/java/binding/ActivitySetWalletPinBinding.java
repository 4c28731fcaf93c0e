package binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import ui.binding.PhoneMetadataHolder;
import ui.binding.SetWalletPinBinding;
import ui.binding.ToolbarBinding;

/**
 * The binding of activity_set_wallet_pin as the activity builds it; app/pin reads the same object
 * as SetWalletPinBinding.
 */
public final class ActivitySetWalletPinBinding extends SetWalletPinBinding {

    public ActivitySetWalletPinBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSetWalletPin,
                                       @NonNull CountryCodePicker countryCodePicker, @NonNull CardView cvError,
                                       @NonNull CardView cvMobile, @NonNull TextInputEditText etMobile,
                                       @NonNull ToolbarBinding lHeader, @NonNull PhoneMetadataHolder layoutReWalletPin,
                                       @NonNull PhoneMetadataHolder layoutWalletPin, @NonNull TextView tvEnterMobile,
                                       @NonNull TextView tvError, @NonNull TextView tvForgotWalletPIN,
                                       @NonNull TextView tvReEnterPin) {
        super(rootView, btnSetWalletPin, countryCodePicker, cvError, cvMobile, etMobile, lHeader, layoutReWalletPin,
                layoutWalletPin, tvEnterMobile, tvError, tvForgotWalletPIN, tvReEnterPin);
    }
}
