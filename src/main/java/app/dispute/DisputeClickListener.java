package app.dispute;

import a1.p_2;
import a1.t0_2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.contact.ContactUsDialog;
import app.storage.SecurePrefs;

import c8.j_2;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeViewModel;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.PayeeComplaintPayload;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintPayee;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.response.TxnList;

/**
 * One listener class serves several views: action 0 goes back, 1 submits the complaint, and any
 * other value opens the contact dialog.
 */
public final class DisputeClickListener implements View.OnClickListener {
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
                c.f_2 controller = activity;
                int defaultIndex = RaiseDisputeActivity.DEFAULT_INDEX;
                j_2.f(controller, "this$0");
                controller.onBackPressed();
                break;
            case 1:
                RaiseDisputeActivity controller1 = activity;
                int defaultIndex2 = RaiseDisputeActivity.DEFAULT_INDEX;
                j_2.f(controller1, "this$0");
                // ReasonCheckListener stores the chosen reason code here, 1 to 4 once an option is
                // checked.
                int state = controller1.pendingState;
                SecurePrefs.SecurePrefsFactory storageManager = SecurePrefs.encryptedPrefs;
                Context contextWrapper = controller1.getApplicationContext();
                j_2.e(contextWrapper, "applicationContext");
                // This runs before the static SecurePrefs.getString below and its returned
                // instance is not kept, so only the call's effect matters.
                storageManager.getInstance(contextWrapper);
                String profileData = SecurePrefs.getString("profile");
                User user = new User(profileData);
                String androidId = Settings.Secure.getString(controller1.getContentResolver(), "android_id");
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String version = Build.VERSION.RELEASE;
                // Only the ID and build values vary by device; the platform name and the last
                // three fields are the same for every complaint.
                Device device = new Device(androidId, "Android", version, manufacturer, model, "1", "", "");
                TxnList paymentHistory3 = controller1.paymentHistory;
                // paymentHistory is read and checked three times; if it is unset, j_2.k is called
                // and the click ends in a NullPointerException from throw null.
                if (paymentHistory3 == null) {
                    j_2.k("paymentHistory");
                    throw null;
                }
                String payee3 = paymentHistory3.getPayeeVirAddr();
                RaiseComplaintPayee payee2 = new RaiseComplaintPayee(payee3);
                TxnList paymentHistory2 = controller1.paymentHistory;
                if (paymentHistory2 == null) {
                    j_2.k("paymentHistory");
                    throw null;
                }
                String amount = paymentHistory2.getAmount();
                TxnList paymentHistory1 = controller1.paymentHistory;
                if (paymentHistory1 == null) {
                    j_2.k("paymentHistory");
                    throw null;
                }
                String orgId = paymentHistory1.getOrgTxnId();
                t0_2.b(state);
                String id = t0_2.f(state);
                t0_2.g(state);
                // Only the reason id derived from state varies; the other codes are fixed for
                // every complaint.
                PayeeComplaintPayload payee1 = new PayeeComplaintPayload(amount, orgId, "PBRB", id, "U2", "REMITTER", payee2);
                RaiseDisputeViewModel viewModel = (RaiseDisputeViewModel) controller1.viewModelLazy.a();
                RaiseComplaintRequest request = new RaiseComplaintRequest(device, user, payee1);
                a0.a_2.j0(a0.a_2.c0(viewModel), null, new RaiseComplaintCoroutine(viewModel, request, null), 3);
                break;
            default:
                p_2 controller2 = activity;
                int defaultIndex3 = RaiseDisputeActivity.DEFAULT_INDEX;
                j_2.f(controller2, "this$0");
                // Each click creates a new dialog instance under the tag ContactUs.
                new ContactUsDialog().b0(controller2.B(), "ContactUs");
                break;
        }
    }
}
