/*
 * Handles the result of creating a payment order, delivered as a Pair whose second element is a
 * UiState. Loading and Failure only show or dismiss the loading dialog. On Success with a
 * CreateRazorpayOrderResponse, it records the order id and a two-decimal amount on the activity
 * and its paymentData. It then launches SaveRazorpayOrderCoroutine in the view model's scope, with
 * a request built from the stored profile, device details and the response's fields. The orderId
 * and amount it stores are what CheckStatusHandler later sends.
 */
package app.checkout.order;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;

import app.storage.SecurePrefs;
import state.UiState;

import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.math.RoundingMode;

public final class CreateOrderHandler extends Lambda implements Function1 {
    public final RazorpayCheckoutActivity activity;

    public CreateOrderHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // pair.second holds the UI state. Only Success does work beyond toggling the loading dialog.
        Pair pair = (Pair) o;
        UiState state = (UiState) pair.getSecond();
        if (state instanceof UiState.Failure) {
            this.activity.getLoading().dismiss();
        } else if (state instanceof UiState.Loading) {
            this.activity.getLoading().show();
        } else if (state instanceof UiState.Success) {
            this.activity.getLoading().dismiss();
            // The data is read again from pair.getSecond() and cast to the response type; null
            // data returns without saving anything, after the dialog has already been dismissed.
            CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) ((UiState) pair.getSecond()).data;
            if (createRazorpayOrderResponse == null) {
                return Unit.INSTANCE;
            }
            RazorpayCheckoutActivity razorpayCheckoutActivity = this.activity;
            SecurePrefs.SecurePrefsFactory companion = SecurePrefs.encryptedPrefs;
            Context applicationContext = razorpayCheckoutActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            companion.getInstance(applicationContext);
            User user = new User(SecurePrefs.getString("profile"));
            Device device = new Device(Settings.Secure.getString(razorpayCheckoutActivity.getContentResolver(), "android_id"), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
            // The BigDecimal amount is rounded half-up to two places before becoming a string,
            // e.g. 499.5 becomes "499.50" and 10.005 becomes "10.01"; getAmt() is boxed separately
            // as an Integer.
            CreateRazorpayOrder createRazorpayOrder = new CreateRazorpayOrder(createRazorpayOrderResponse.getId(), createRazorpayOrderResponse.getAmount().setScale(2, RoundingMode.HALF_UP).toString(), Integer.valueOf(createRazorpayOrderResponse.getAmt()), createRazorpayOrderResponse.getCurrency(), createRazorpayOrderResponse.getReceipt());
            String amount = createRazorpayOrder.getAmount();
            Intrinsics.checkNotNull(amount);
            // These activity fields are written before the save request launches, so a later
            // status check uses this order's id and rounded amount.
            razorpayCheckoutActivity.amount = amount;
            razorpayCheckoutActivity.orderId = createRazorpayOrderResponse.getId();
            // paymentData may be null; when present it gets the same amount and order id.
            PaymentDataResponse paymentDataResponse = razorpayCheckoutActivity.paymentData;
            if (paymentDataResponse != null) {
                paymentDataResponse.setAmount(razorpayCheckoutActivity.amount);
            }
            PaymentDataResponse paymentDataResponse2 = razorpayCheckoutActivity.paymentData;
            if (paymentDataResponse2 != null) {
                paymentDataResponse2.setOrderId(razorpayCheckoutActivity.orderId);
            }
            CreateRazorpayOrderRequest createRazorpayOrderRequest = new CreateRazorpayOrderRequest(device, user, createRazorpayOrder);
            RazorpayCheckoutViewModel viewModel = razorpayCheckoutActivity.getViewModel();
            // Launched after the activity fields are updated; nothing here waits for it, so invoke
            // returns Unit at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveRazorpayOrderCoroutine(viewModel, createRazorpayOrderRequest).execute(continuation));
        }
        return Unit.INSTANCE;
    }
}
