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
import ui.UiState;

import java.math.RoundingMode;

public final class CreateOrderHandler extends c8.k_2 implements b8.l_2 {
    public final RazorpayCheckoutActivity activity;

    public CreateOrderHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object m(Object o) {
        // pair.b holds the UI state. Only Success does work beyond toggling the loading dialog.
        r7.c_2 pair = (r7.c_2) o;
        UiState state = (UiState) pair.b;
        if (state instanceof UiState.Failure) {
            this.activity.getLoadingDialog().hide();
        } else if (state instanceof UiState.Loading) {
            this.activity.getLoadingDialog().show();
        } else if (state instanceof UiState.Success) {
            this.activity.getLoadingDialog().hide();
            CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) ((UiState) pair.b).data;
            // A Success without data returns before touching the activity.
            if (createRazorpayOrderResponse == null) {
                return r7.g.a;
            }
            RazorpayCheckoutActivity razorpayCheckoutActivity = this.activity;
            SecurePrefs.Companion companion = SecurePrefs.Companion;
            Context applicationContext = razorpayCheckoutActivity.getApplicationContext();
            c8.j_2.e(applicationContext, "applicationContext");
            companion.getInstance(applicationContext);
            User user = new User(SecurePrefs.getString("profile"));
            Device device = new Device(Settings.Secure.getString(razorpayCheckoutActivity.getContentResolver(), "android_id"), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
            // The amount is formatted to two decimals, rounding half up: 10.005 becomes "10.01"
            // and 7 becomes "7.00". getAmt() is passed separately as an Integer.
            CreateRazorpayOrder createRazorpayOrder = new CreateRazorpayOrder(createRazorpayOrderResponse.getId(), createRazorpayOrderResponse.getAmount().setScale(2, RoundingMode.HALF_UP).toString(), Integer.valueOf(createRazorpayOrderResponse.getAmt()), createRazorpayOrderResponse.getCurrency(), createRazorpayOrderResponse.getReceipt());
            String amount = createRazorpayOrder.getAmount();
            c8.j_2.c(amount);
            // orderId and amount stay on the activity, and CheckStatusHandler reads them for its
            // status request.
            razorpayCheckoutActivity.amount = amount;
            razorpayCheckoutActivity.orderId = createRazorpayOrderResponse.getId();
            PaymentDataResponse paymentDataResponse = razorpayCheckoutActivity.paymentData;
            // paymentData is updated only when present; a null one is skipped, not created.
            if (paymentDataResponse != null) {
                paymentDataResponse.setAmount(razorpayCheckoutActivity.amount);
            }
            PaymentDataResponse paymentDataResponse2 = razorpayCheckoutActivity.paymentData;
            if (paymentDataResponse2 != null) {
                paymentDataResponse2.setOrderId(razorpayCheckoutActivity.orderId);
            }
            CreateRazorpayOrderRequest createRazorpayOrderRequest = new CreateRazorpayOrderRequest(device, user, createRazorpayOrder);
            RazorpayCheckoutViewModel viewModel = razorpayCheckoutActivity.getViewModel();
            // The save request goes out only after the activity fields and paymentData are set.
            a0.a_2.j0(a0.a_2.c0(viewModel), null, new SaveRazorpayOrderCoroutine(viewModel, createRazorpayOrderRequest, null), 3);
        }
        return r7.g.a;
    }
}
