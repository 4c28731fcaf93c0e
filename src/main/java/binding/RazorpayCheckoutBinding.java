/*
 * Holds the add-money checkout screen's views so code can reach them as fields. The constructor
 * only stores what it is given and looks nothing up, so a caller must find all five views,
 * including the header's ToolbarBinding, before building it. Every field is final, so a binding
 * cannot be pointed at other views later.
 */
package binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

import ui.binding.ToolbarBinding;

/**
 * Holds the views of activity_razorpay_checkout; lHeader is the header include's binding.
 */
public final class RazorpayCheckoutBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnAddMoney;

    @NonNull
    public final TextInputEditText etMoney;

    @NonNull
    public final ToolbarBinding lHeader;

    @NonNull
    public final TextView tvBalance;

    public RazorpayCheckoutBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAddMoney,
                                   @NonNull TextInputEditText etMoney, @NonNull ToolbarBinding lHeader,
                                   @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.btnAddMoney = btnAddMoney;
        this.etMoney = etMoney;
        this.lHeader = lHeader;
        this.tvBalance = tvBalance;
    }
}
