package app.checkout.order;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatus;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatusRequest;
import com.garvolin.ppiwallet.network.models.request.User;

import app.storage.SecurePrefs;
import ui.UiState;

public final class CheckStatusHandler extends c8.k_2 implements b8.l_2 {
    public final RazorpayCheckoutActivity activity;

    public CheckStatusHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object m(Object o) {
        // o is a bare UiState here, not a pair as in the other handlers.
        UiState uiState = (UiState) o;
        SecurePrefs.Companion companion = SecurePrefs.Companion;
        Context applicationContext = this.activity.getApplicationContext();
        c8.j_2.e(applicationContext, "applicationContext");
        companion.getInstance(applicationContext);
        User user = new User(SecurePrefs.getString("profile"));
        Device device = new Device(Settings.Secure.getString(this.activity.getContentResolver(), "android_id"), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
        // orderId and amount are the values CreateOrderHandler stored on the activity. The request
        // is built before the state check, even for Loading.
        RazorpayCheckStatus razorpayCheckStatus = new RazorpayCheckStatus(this.activity.orderId, this.activity.amount);
        RazorpayCheckStatusRequest razorpayCheckStatusRequest = new RazorpayCheckStatusRequest(device, user, razorpayCheckStatus);
        // Loading only shows the dialog; failure and success both hide it and query the payment status.
        if (!(uiState instanceof UiState.Failure)) {
            if (uiState instanceof UiState.Loading) {
                this.activity.getLoadingDialog().show();
                return r7.g.a;
            }
            // Any other state leaves the dialog alone and sends nothing.
            if (!(uiState instanceof UiState.Success)) {
                return r7.g.a;
            }
        }
        this.activity.getLoadingDialog().hide();
        RazorpayCheckoutViewModel viewModel = this.activity.getViewModel();
        // Every Success or Failure delivery launches a new status query.
        a0.a_2.j0(a0.a_2.c0(viewModel), null, new CheckStatusRazorpayCoroutine(viewModel, razorpayCheckStatusRequest, null), 3);
        return r7.g.a;
    }
}
