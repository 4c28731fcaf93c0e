/*
 * A click listener whose id picks the action. Only id 6 acts: it reads the target checkout
 * activity's amount field, converts the amount to whole paise and launches order creation on the
 * view model's scope. Any other id does nothing.
 */
package handlers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.checkout.order.CreateOrderLauncher;

import binding.RazorpayCheckoutBinding;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.User;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The add-money screen's button listener; the id picks what a click does (6 is Add money).
 */
public final class AddMoneyClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public AddMoneyClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 6: {
                // Add money: the amount is entered in rupees and goes to Razorpay in paise (amt),
                // rounded half up as CreateOrderHandler rounds the rupee amount.
                RazorpayCheckoutActivity activity = (RazorpayCheckoutActivity) this.target;
                RazorpayCheckoutBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                String amount = String.valueOf(binding.etMoney.getText()).trim();
                int amt = 0;
                try {
                    BigDecimal rupees = new BigDecimal(amount);
                    if (rupees.signum() > 0) {
                        // For example, "12.345" becomes 1234.5 and rounds to 1235, while "0.004"
                        // becomes 0.4, rounds to 0 and is rejected below.
                        amt = rupees.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
                    }
                } catch (NumberFormatException | ArithmeticException e) {
                    amt = 0;
                }
                // Zero, negative, unparsable and too-small amounts all stop here with an error on
                // the field and no order.
                if (amt <= 0) {
                    binding.etMoney.setError("Enter a valid amount");
                    return;
                }
                User user = activity.savedUser;
                // A missing savedUser throws the same exception as reading an uninitialized
                // lateinit property.
                if (user == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savedUser");
                    throw null;
                }
                // The trimmed rupee text travels alongside the paise count, and the receipt name
                // carries the current time in milliseconds.
                CreateRazorpayOrder order = new CreateRazorpayOrder(null, amount, amt, activity.currency, "receipt_" + System.currentTimeMillis());
                RazorpayCheckoutViewModel viewModel = activity.getViewModel();
                // The key id and secret for the order come from the signed-in user.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateOrderLauncher(viewModel, order, user.getKey(), user.getSecret(), null));
                return;
            }
            default:
                return;
        }
    }
}
