/*
 * One click handler is shared by the dispute screen's buttons, and the action code fixed at
 * construction picks its behaviour: 0 acts as back, 1 submits a complaint, and any other value
 * opens the Contact Us dialog. For 1 it gathers the stored profile, device details, the selected
 * transaction and the chosen reason from the activity. It then builds a RaiseComplaintRequest and
 * launches its submission in the view model's coroutine scope.
 */
package app.dispute;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import contact.ContactUsDialog;
import app.storage.SecurePrefs;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeViewModel;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.PayeeComplaintPayload;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintPayee;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.response.TxnList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DisputeClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's whole life; one instance is needed per button behaviour.
     */
    public final int action;
    public final RaiseDisputeActivity activity;

    public DisputeClickListener(RaiseDisputeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ComponentActivity controller = activity;
                controller.onBackPressed();
                break;
            case 1:
                RaiseDisputeActivity controller1 = activity;
                // Read at click time, so the complaint uses whatever reason ReasonCheckListener
                // last stored on the activity.
                int state = controller1.reasonCode;
                SecurePrefs.SecurePrefsFactory prefsFactory = SecurePrefs.encryptedPrefs;
                Context applicationContext = controller1.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // Called before the static SecurePrefs.getString below, with its return value
                // discarded.
                prefsFactory.getInstance(applicationContext);
                String profileData = SecurePrefs.getString("profile");
                User user = new User(profileData);
                String androidId = Settings.Secure.getString(controller1.getContentResolver(), "android_id");
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String version = Build.VERSION.RELEASE;
                // The OS name is fixed to "Android"; the other values come from Settings.Secure
                // android_id and the Build manufacturer, model and release fields.
                Device device = new Device(androidId, "Android", version, manufacturer, model, "1", "", "");
                TxnList paymentHistory3 = controller1.paymentHistory;
                // paymentHistory is read and checked three times; if it is unset, the click ends in
                // an UninitializedPropertyAccessException.
                if (paymentHistory3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentHistory");
                    throw null;
                }
                String payeeAddress = paymentHistory3.getPayeeVirAddr();
                RaiseComplaintPayee payee = new RaiseComplaintPayee(payeeAddress);
                TxnList paymentHistory2 = controller1.paymentHistory;
                if (paymentHistory2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentHistory");
                    throw null;
                }
                String amount = paymentHistory2.getAmount();
                TxnList paymentHistory1 = controller1.paymentHistory;
                if (paymentHistory1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentHistory");
                    throw null;
                }
                String orgId = paymentHistory1.getOrgTxnId();
                // requireReason is called on the reason before its complaint code is looked up,
                // and the result of name is not used.
                DisputeReasons.requireReason(state);
                String id = DisputeReasons.complaintCode(state);
                DisputeReasons.name(state);
                // The payload pairs the transaction's amount and original id with the reason's
                // complaint code and the payee address wrapped in RaiseComplaintPayee.
                PayeeComplaintPayload payload = new PayeeComplaintPayload(amount, orgId, "PBRB", id, "U2", "REMITTER", payee);
                RaiseDisputeViewModel viewModel = controller1.getViewModel();
                RaiseComplaintRequest request = new RaiseComplaintRequest(device, user, payload);
                // Launched with default start in the view model's scope, so onClick returns at
                // once while RaiseComplaintCoroutine.execute runs the request, and the work is
                // cancelled if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RaiseComplaintCoroutine(viewModel, request).execute(continuation));
                break;
            // Any action other than 0 or 1, negative values included, opens the Contact Us dialog
            // under the tag ContactUs.
            default:
                FragmentActivity controller2 = activity;
                new ContactUsDialog().show(controller2.getSupportFragmentManager(), "ContactUs");
                break;
        }
    }
}
