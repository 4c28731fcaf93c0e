/*
 * Reacts to each UiState of a checkout status check, reading and changing the shared fields of the
 * checkout activity it holds. Loading shows the activity's loading dialog and Failure hides it.
 * Success hides it, copies the failure reason into paymentError and fills the three amounts in
 * paymentData. It then either opens the status screen with a paid flag or launches one more status
 * check on the view model. statusRecheckAllowed is what limits the extra check: once it is
 * cleared, a later unpaid Success opens the status screen with paid false.
 */
package app.checkout.order;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.navigation.IntentNavigator;
import state.UiState;
import app.storage.SecurePrefs;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatusRequest;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderError;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayCheckStatus;
import com.garvolin.ppiwallet.network.models.response.RazorpayCheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderError;

import androidx.lifecycle.ViewModelKt;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

/**
 * Extending Lambda with arity 1 and implementing Function1 lets Kotlin code pass this object
 * wherever a one-argument function is expected.
 */
public final class VerifyStatusHandler extends Lambda implements Function1 {
    public final RazorpayCheckoutActivity activity;

    public VerifyStatusHandler(RazorpayCheckoutActivity razorpayCheckoutActivity) {
        super(1);
        this.activity = razorpayCheckoutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-UiState argument throws ClassCastException. A UiState that is not Failure, Loading
        // or Success changes nothing and still returns Unit.
        UiState uiState = (UiState) obj;
        SecurePrefs.SecurePrefsFactory securePrefsFactory = SecurePrefs.encryptedPrefs;
        Context applicationContext = this.activity.getApplicationContext();
        // The returned instance is dropped. The call is made before the static
        // SecurePrefs.getString below reads the stored profile.
        securePrefsFactory.getInstance(applicationContext);
        String profile = SecurePrefs.getString("profile");
        User user = new User(profile);
        String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;
        String RELEASE = Build.VERSION.RELEASE;
        // The user and device are built on every call, Loading and Failure included, although this
        // method uses them only in the re-check requests. The constant "1" and the two empty
        // strings are passed as they stand.
        Device device = new Device(androidId, "Android", RELEASE, MANUFACTURER, MODEL, "1", "", "");
        if (uiState instanceof UiState.Failure) {
            this.activity.getLoading().dismiss();
        } else if (uiState instanceof UiState.Loading) {
            this.activity.getLoading().show();
        } else if (uiState instanceof UiState.Success) {
            this.activity.getLoading().dismiss();
            RazorpayCheckStatusResponse razorpayCheckStatusResponse = (RazorpayCheckStatusResponse) uiState.data;
            // A Success with null data hides the dialog and stops there.
            if (razorpayCheckStatusResponse != null) {
                RazorpayCheckoutActivity razorpayCheckoutActivity = this.activity;
                RazorpayOrderError error = razorpayCheckoutActivity.paymentError.getError();
                if (error != null) {
                    RazorpayCheckStatus razorpayCheckStatus = razorpayCheckStatusResponse.getRazorpayCheckStatus();
                    // This overwrites the error's description. A null status writes null.
                    error.setDescription(razorpayCheckStatus != null ? razorpayCheckStatus.getReason() : null);
                }
                RazorpayCheckStatus razorpayCheckStatus2 = razorpayCheckStatusResponse.getRazorpayCheckStatus();
                Unit amountsFromStatus = null;
                // Amounts come from the status only when it has both original and calculated
                // amounts. Charges are their difference in BigDecimal, so "100.00" and "98.00"
                // give "2.00", and toPlainString keeps exponent notation out. A non-numeric string
                // throws NumberFormatException here.
                if (!(razorpayCheckStatus2 == null || razorpayCheckStatus2.getOriginal_amount() == null || razorpayCheckStatus2.getCalculated_amount() == null)) {
                    PaymentDataResponse paymentDataResponse = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse != null) {
                        paymentDataResponse.setOriginal_amount(razorpayCheckStatusResponse.getRazorpayCheckStatus().getOriginal_amount());
                    }
                    PaymentDataResponse paymentDataResponse2 = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse2 != null) {
                        paymentDataResponse2.setCalculated_amount(razorpayCheckStatusResponse.getRazorpayCheckStatus().getCalculated_amount());
                    }
                    PaymentDataResponse paymentDataResponse3 = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse3 != null) {
                        paymentDataResponse3.setCharges_amount(new BigDecimal(razorpayCheckStatusResponse.getRazorpayCheckStatus().getOriginal_amount()).subtract(new BigDecimal(razorpayCheckStatusResponse.getRazorpayCheckStatus().getCalculated_amount())).toPlainString());
                    }
                    amountsFromStatus = Unit.INSTANCE;
                }
                // Example: amount "500" gives charges 500 / 100 * 2 = 10.0 and calculated 490.0,
                // stored as "10.0" and "490.0". A null amount leaves both Doubles null, and
                // String.valueOf then stores the text "null". A null paymentData skips every
                // write.
                if (amountsFromStatus == null) {
                    // No amounts in the status: charges are taken as 2% of the amount
                    PaymentDataResponse paymentDataResponse4 = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse4 != null) {
                        paymentDataResponse4.setOriginal_amount(paymentDataResponse4.getAmount());
                    }
                    PaymentDataResponse paymentDataResponse5 = razorpayCheckoutActivity.paymentData;
                    String amount = paymentDataResponse5 != null ? paymentDataResponse5.getAmount() : null;
                    Double calculatedAmount = null;
                    // parseDouble throws NumberFormatException for a non-numeric amount.
                    Double charges = amount != null ? Double.valueOf(Double.parseDouble(amount) / 100 * 2) : null;
                    PaymentDataResponse paymentDataResponse6 = razorpayCheckoutActivity.paymentData;
                    String amount2 = paymentDataResponse6 != null ? paymentDataResponse6.getAmount() : null;
                    if (!(amount2 == null || charges == null)) {
                        calculatedAmount = Double.valueOf(Double.parseDouble(amount2) - charges.doubleValue());
                    }
                    PaymentDataResponse paymentDataResponse7 = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse7 != null) {
                        paymentDataResponse7.setCalculated_amount(String.valueOf(calculatedAmount));
                    }
                    PaymentDataResponse paymentDataResponse8 = razorpayCheckoutActivity.paymentData;
                    if (paymentDataResponse8 != null) {
                        paymentDataResponse8.setCharges_amount(String.valueOf(charges));
                    }
                }
                // paid becomes true only on the branch where the response code matches.
                boolean paid = false;
                if (razorpayCheckStatusResponse.getSuccess()) {
                    RazorpayCheckStatus razorpayCheckStatus3 = razorpayCheckStatusResponse.getRazorpayCheckStatus();
                    // The code must equal "0000" exactly, since ignoreCase is false. A null status
                    // or code fails the test and moves on to the re-check or the unpaid status
                    // screen.
                    if (StringsKt.equals(razorpayCheckStatus3 != null ? razorpayCheckStatus3.getOriginal_txn_reps_code() : null, "0000", false)) {
                        RazorpayCheckoutActivity razorpayCheckoutActivity2 = this.activity;
                        com.garvolin.ppiwallet.network.models.response.User user2 = razorpayCheckoutActivity2.savedUser;
                        PaymentDataResponse paymentDataResponse9 = razorpayCheckoutActivity2.paymentData;
                        CreateRazorpayOrderError createRazorpayOrderError = razorpayCheckoutActivity2.paymentError;
                        paid = true;
                        IntentNavigator.startRazorpayStatus(razorpayCheckoutActivity2, user2, paid, paymentDataResponse9, createRazorpayOrderError);
                    } else if (this.activity.statusRecheckAllowed) {
                        // Check the status once more before showing the result
                        com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatus razorpayCheckStatus4 = new com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatus(this.activity.orderId, this.activity.amount);
                        // The re-check request reuses the activity's orderId and amount with the
                        // device and profile user built above.
                        RazorpayCheckoutActivity razorpayCheckoutActivity3 = this.activity;
                        RazorpayCheckoutViewModel viewModel = razorpayCheckoutActivity3.getViewModel();
                        RazorpayCheckStatusRequest razorpayCheckStatusRequest = new RazorpayCheckStatusRequest(device, user, razorpayCheckStatus4);
                        // launch returns at once, so the flag below is cleared before the request
                        // completes. Without clearing it, every unpaid Success would start another
                        // check.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckStatusRazorpayCoroutine(viewModel, razorpayCheckStatusRequest).execute(continuation));
                        razorpayCheckoutActivity3.statusRecheckAllowed = false;
                    } else {
                        RazorpayCheckoutActivity razorpayCheckoutActivity4 = this.activity;
                        com.garvolin.ppiwallet.network.models.response.User user3 = razorpayCheckoutActivity4.savedUser;
                        PaymentDataResponse paymentDataResponse10 = razorpayCheckoutActivity4.paymentData;
                        CreateRazorpayOrderError createRazorpayOrderError2 = razorpayCheckoutActivity4.paymentError;
                        // paid is still false here, so the status screen opens as unpaid.
                        IntentNavigator.startRazorpayStatus(razorpayCheckoutActivity4, user3, paid, paymentDataResponse10, createRazorpayOrderError2);
                    }
                } else if (this.activity.statusRecheckAllowed) {
                    // Check the status once more before showing the result
                    com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatus razorpayCheckStatus5 = new com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatus(this.activity.orderId, this.activity.amount);
                    // This is the same one-time re-check as above, taken when the server's success
                    // flag is false.
                    RazorpayCheckoutActivity razorpayCheckoutActivity5 = this.activity;
                    RazorpayCheckoutViewModel viewModel2 = razorpayCheckoutActivity5.getViewModel();
                    RazorpayCheckStatusRequest razorpayCheckStatusRequest2 = new RazorpayCheckStatusRequest(device, user, razorpayCheckStatus5);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckStatusRazorpayCoroutine(viewModel2, razorpayCheckStatusRequest2).execute(continuation));
                    razorpayCheckoutActivity5.statusRecheckAllowed = false;
                } else {
                    RazorpayCheckoutActivity razorpayCheckoutActivity6 = this.activity;
                    com.garvolin.ppiwallet.network.models.response.User user4 = razorpayCheckoutActivity6.savedUser;
                    PaymentDataResponse paymentDataResponse11 = razorpayCheckoutActivity6.paymentData;
                    CreateRazorpayOrderError createRazorpayOrderError3 = razorpayCheckoutActivity6.paymentError;
                    // With the success flag false and no re-check left, the status screen opens
                    // with false.
                    IntentNavigator.startRazorpayStatus(razorpayCheckoutActivity6, user4, false, paymentDataResponse11, createRazorpayOrderError3);
                }
            }
        }
        // Every state returns Unit, so callers get no result back.
        return Unit.INSTANCE;
    }
}
