/*
 * Drives the dispute flow for user 1's seeded transactions under Robolectric. A details screen
 * opened on a transaction starts RaiseDisputeActivity, and the test picks a reason and submits it.
 * The backend reached through AppTestSupport is then asked for the complaint's reference, and the
 * details screen is reopened to check the complaint card and its status refresh. Both tests call
 * freshApp and signedIn(1) first. The second test builds the dispute screen directly and covers
 * only its header buttons.
 */
package com.garvolin.ppiwallet.details;

import static com.garvolin.ppiwallet.details.DetailsTestSupport.open;
import static com.garvolin.ppiwallet.details.DetailsTestSupport.transaction;
import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import contact.ContactUsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Raising a dispute from a transaction's details, and the complaint's status afterwards. */
@RunWith(RobolectricTestRunner.class)
public class RaiseDisputeTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        // User 1 is also the user that DetailsTestSupport.transaction and raiseComplaint send, so
        // the screens and the fetched records agree.
        AppTestSupport.signedIn(1);
    }

    @Test
    public void theThirdReasonRaisesAComplaintAndCheckStatusShowsIt() throws Exception {
        String id = "IDPSEED0002";
        TransactionDetailsActivity details = open(transaction(id));
        // The button appears only after the status check that the screen runs on open allows a
        // dispute, so reading it right after setup would be too early.
        idleUntil(() -> details.binding.tvRaiseDispute.isShown());
        details.binding.tvRaiseDispute.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, and the same intent,
        // with its extras, builds the dispute screen below.
        Intent toDispute = shadowOf(details).getNextStartedActivity();
        assertEquals(RaiseDisputeActivity.class.getName(), toDispute.getComponent().getClassName());

        RaiseDisputeActivity dispute = Robolectric.buildActivity(RaiseDisputeActivity.class, toDispute).setup().get();
        TextView third = dispute.findViewById(R.id.option4);
        // The view with id option4 is the one the test calls the third reason, and asserting its
        // text pins that mapping, so a reordered layout fails here instead of submitting a
        // different reason.
        assertEquals("Account debited but transaction confirmation not received at merchant location", third.getText().toString());
        third.performClick();
        dispute.findViewById(R.id.btnSubmit).performClick();
        // Submitting is asynchronous, so idleUntil runs the looper until some toast exists.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Complaint raised successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DashboardActivity.class.getName(), shadowOf(dispute).getNextStartedActivity().getComponent().getClassName());
        String refNo = AppTestSupport.backend().complaintRefNo(id);
        assertNotNull(refNo);
        // The support's raiseComplaint sends C01, while this screen's submit after picking this
        // reason leaves the refetched transaction with category C03.
        assertEquals("C03", transaction(id).getComplaintCategory());

        // a second submit is refused by the server, and the screen stays
        ShadowToast.reset();
        // The toast record was reset just above, so the wait below can only end on this second
        // submit's toast and not on the earlier success toast.
        dispute.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A complaint is already raised for this transaction: " + refNo, ShadowToast.getTextOfLatestToast());
        // A null next intent shows the refused submit did not navigate away.
        assertNull(shadowOf(dispute).getNextStartedActivity());

        // opened again, the status check shows the complaint; Check status asks for its status
        TransactionDetailsActivity again = open(transaction(id));
        // The on-open status check now finds the complaint, so the wait is on the complaint card
        // instead of the Raise dispute button.
        idleUntil(() -> again.binding.cvComplaintDetails.isShown());
        assertEquals(refNo, again.binding.tvComplaintRefNo.getText().toString());
        assertFalse(again.binding.tvRaiseDispute.isShown());
        assertTrue(again.binding.tvCheckStatus.isShown());
        // Reset again so that the wait below ends on Check status's own toast.
        ShadowToast.reset();
        again.binding.tvCheckStatus.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(again.getString(R.string.status_updated_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(refNo, again.binding.tvComplaintRefNo.getText().toString());
        // The reference number is unchanged by the refresh, and the backend still reports the
        // complaint as PENDING.
        assertEquals("PENDING", again.binding.tvComplaintStatus.getText().toString());
    }

    @Test
    public void theHeaderOffersContactUsAndTheCrossCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaiseDisputeActivity.class)
                .putExtra("paymentHistory", transaction("IDPSEED0001"));
        // The intent carries the same paymentHistory extra that the details screen puts on it, so
        // no details screen is needed.
        RaiseDisputeActivity dispute = Robolectric.buildActivity(RaiseDisputeActivity.class, intent).setup().get();
        dispute.findViewById(R.id.ivContactUs).performClick();
        // shownFragment looks the dialog up by its tag, ContactUs.
        assertTrue(AppTestSupport.shownFragment(dispute, "ContactUs") instanceof ContactUsDialog);
        dispute.findViewById(R.id.ivCross).performClick();
        assertTrue(dispute.isFinishing());
    }
}
