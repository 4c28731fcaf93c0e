/*
 * Reacts to each UiState emitted while a payment's status is being checked. Loading shows the
 * activity's loading dialog. Success and Failure dismiss it and launch
 * CheckStatusRazorpayCoroutine in the RazorpayCheckoutViewModel's scope. The request pairs a User
 * built from the stored "profile" string, a Device describing this handset, and the activity's
 * orderId and amount, which CreateOrderHandler fills in once an order is created.
 */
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
import state.UiState;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckStatusHandler extends Lambda implements Function1 {
    public final RazorpayCheckoutActivity activity;

    public CheckStatusHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiState uiState = (UiState) o;
        SecurePrefs.SecurePrefsFactory companion = SecurePrefs.encryptedPrefs;
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Called for its effect before the static SecurePrefs.getString read below; the returned
        // instance is not kept.
        companion.getInstance(applicationContext);
        User user = new User(SecurePrefs.getString("profile"));
        // Built from the "android_id" secure setting and Build fields; the last three arguments
        // are fixed literals.
        Device device = new Device(Settings.Secure.getString(this.activity.getContentResolver(), "android_id"), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
        RazorpayCheckStatus razorpayCheckStatus = new RazorpayCheckStatus(this.activity.orderId, this.activity.amount);
        // The request is assembled before the state is inspected, so even a Loading state reads
        // prefs and device settings.
        RazorpayCheckStatusRequest razorpayCheckStatusRequest = new RazorpayCheckStatusRequest(device, user, razorpayCheckStatus);
        // Loading only shows the dialog; failure and success both hide it and query the payment status.
        if (!(uiState instanceof UiState.Failure)) {
            if (uiState instanceof UiState.Loading) {
                this.activity.getLoading().show();
                return Unit.INSTANCE;
            }
            // Any other UiState subtype returns without touching the dialog.
            if (!(uiState instanceof UiState.Success)) {
                return Unit.INSTANCE;
            }
        }
        this.activity.getLoading().dismiss();
        RazorpayCheckoutViewModel viewModel = this.activity.getViewModel();
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than with the activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckStatusRazorpayCoroutine(viewModel, razorpayCheckStatusRequest).execute(continuation));
        return Unit.INSTANCE;
    }
}
