/*
 * Checks TransactionDetailsActivity on user 1's seeded transactions: the fields it binds from the
 * TxnList extra, its download and share actions, and what it shows after the status check it runs
 * on open. IDPSEED0001 is a successful payment whose check allows a dispute, and IDPSEED0003 is a
 * failed payment whose check returns a reason instead. IDPSEED0004 is aged, given a complaint and
 * brought back to now, so that the check puts the screen into its paused state. Bound fields are
 * read right after setup, while the buttons and cards that depend on the check are read only after
 * idleUntil.
 */
package com.garvolin.ppiwallet.details;

import static com.garvolin.ppiwallet.details.DetailsTestSupport.open;
import static com.garvolin.ppiwallet.details.DetailsTestSupport.showsText;
import static com.garvolin.ppiwallet.details.DetailsTestSupport.transaction;
import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.network.models.response.TxnList;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import java.io.File;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The details screen of user 1's transactions: what it shows, and what the status check on open decides. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        AppTestSupport.signedIn(1);
    }

    @Test
    public void aPaymentShowsItsDetailsAndTheStatusCheckOffersADispute() throws Exception {
        TransactionDetailsActivity details = open(transaction("IDPSEED0001"));
        assertEquals("Green Leaf Grocers", details.binding.tvPaymentTo.getText().toString());
        assertEquals("320.50", details.binding.tvPayment.getText().toString());
        // The status prefix is followed by a date and time that the assertion does not fix, so
        // only the prefix is compared.
        assertTrue(details.binding.tvDate.getText().toString().startsWith("SUCCESS - "));
        assertEquals("IDPSEED0001", details.binding.tvTxnId.getText().toString());
        // The view named for the payee's bank holds the payee's VPA here.
        assertEquals("greengrocer@localpay", details.binding.tvPayeeBankName.getText().toString());
        assertEquals("meera1@ppi", details.binding.tvPayerVPA.getText().toString());
        assertTrue(details.binding.tvRemark.isShown());
        assertEquals("Weekly groceries", details.binding.tvRemark.getText().toString());

        // the stub's check-status allows a dispute: only the Raise dispute button appears
        idleUntil(() -> details.binding.tvRaiseDispute.isShown());
        // Only the Raise dispute button is shown, and neither the Check status action nor the
        // complaint card is.
        assertFalse(details.binding.tvCheckStatus.isShown());
        assertFalse(details.binding.cvComplaintDetails.isShown());

        // The header's cross returns to DashboardActivity rather than only finishing the screen.
        details.binding.lHeader.crossButton.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadSavesTheDetailsAndShareOpensTheSavedImage() throws Exception {
        TransactionDetailsActivity details = open(transaction("IDPSEED0001"));
        // This is the directory that download writes into. A count of exactly one after the click
        // holds only if it was empty before.
        File pictures = details.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        details.binding.ivDownload.performClick();
        assertEquals(1, pictures.listFiles().length);
        // Download leaves its own icon on screen afterwards.
        assertTrue(details.binding.ivDownload.isShown());

        details.binding.ivShare.performClick();
        // Share starts a viewer for the saved image, and the intent is taken from the shadow's
        // queue.
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // The image is offered through a content URI under the app's FileProvider authority, not
        // as a plain file path.
        assertEquals("com.garvolin.ppiwallet.fileprovider", viewer.getData().getAuthority());
    }

    @Test
    public void aPaymentThatCannotBeDisputedShowsTheServersReason() throws Exception {
        TransactionDetailsActivity details = open(transaction("IDPSEED0003"));
        assertTrue(details.binding.tvDate.getText().toString().startsWith("FAILURE - "));
        // getCreatedFromResId reports which drawable resource the status icon's background was
        // built from, here the error image.
        assertEquals(R.drawable.error, shadowOf(details.binding.ivStatus.getBackground()).getCreatedFromResId());
        View screen = details.getWindow().getDecorView();
        // showsText walks the whole decor view, so the test does not depend on which view the
        // screen puts the server's reason in.
        idleUntil(() -> showsText(screen, "This payment failed and no money was debited"));
        assertFalse(details.binding.tvRaiseDispute.isShown());
        // For a payment that cannot be disputed, neither the dispute button nor the complaint card
        // appears.
        assertFalse(details.binding.cvComplaintDetails.isShown());
    }

    @Test
    public void aDisputeOnAPaymentTooRecentShowsTheErrorDialog() throws Exception {
        // The screen sets its pause only from a status check that reports a complaint: the stub's
        // TimeStamp (payment + 10 min) later than now + 5 min. A complaint needs a 10-minute-old
        // payment, so the payment is aged for it and then brought back to now. Raise dispute stays
        // hidden then (only a check that allows a dispute shows it) and the complaint card's first
        // reveal disables it, so only performClick reaches its listener here.
        String id = "IDPSEED0004";
        // Minutes between the seeded txndatetime, parsed as dd-MM-yyyy HH:mm:ss, and now,
        // truncated toward zero. For a seed 30.7 minutes old this gives 30.
        long minutesOld = Duration.between(LocalDateTime.parse(transaction(id).getTxndatetime(),
                DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")), LocalDateTime.now()).toMinutes();
        // For the 30-minute example the payment is now about 40 minutes old, old enough for
        // raiseComplaint.
        AppTestSupport.backend().ageTransaction(id, 10);
        DetailsTestSupport.raiseComplaint(transaction(id));
        // Ageing by -(30 + 10) = -40 leaves the payment about 0.7 minutes old, since the truncated
        // fraction remains. Payment + 10 minutes is still later than now + 5 minutes.
        AppTestSupport.backend().ageTransaction(id, (int) -(minutesOld + 10));

        TransactionDetailsActivity details = open(transaction(id));
        idleUntil(() -> details.binding.cvComplaintDetails.isShown());
        // isPaused is the screen's flag set from that status check.
        assertTrue(details.isPaused);
        // The button is neither visible nor enabled at this point.
        assertFalse(details.binding.tvRaiseDispute.isShown() || details.binding.tvRaiseDispute.isEnabled());
        details.binding.tvRaiseDispute.performClick();

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(showsText(error.getWindow().getDecorView(), "A dispute can be raised a little later for this transaction. Please try again after some time."));
        // The click shows only the error dialog and starts no screen.
        assertNull(shadowOf(details).getNextStartedActivity());
        error.findViewById(R.id.btnSubmit).performClick();
        // The dialog's own btnSubmit dismisses it.
        assertFalse(error.isShowing());
    }
}
