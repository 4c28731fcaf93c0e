/*
 * Pays the merchant greengrocer@localpay as user 1 through TransactionActivity and its PIN sheet.
 * It then checks the TransactionSummaryActivity receipt, along with the backend's balance and
 * transaction list. payScreen first asks the backend to validate the merchant's VPA, then passes
 * that answer with UPI params, which may carry a minimum amount, as the QR screen would. pay()
 * enters 150 with the note lunch, submits the given PIN and builds the summary from the intent the
 * pay screen starts. The tests cover a correct PIN, a wrong PIN whose receipt comes from check
 * status, rejected input, and the receipt's download, share and done buttons.
 */
package com.garvolin.ppiwallet.pay;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static com.garvolin.ppiwallet.testing.AppTestSupport.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.request.ValidateVPAPayload;
import com.garvolin.ppiwallet.network.models.request.ValidateVPARequest;
import com.garvolin.ppiwallet.network.models.response.PayResponse;
import com.garvolin.ppiwallet.network.models.response.ValidateResponse;
import com.garvolin.ppiwallet.network.models.response.ValidateVPAResponse;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.UpiPaymentParams;
import retrofit2.Response;

/** Paying a validated merchant from the pay screen, and the receipt that follows every outcome. */
@RunWith(RobolectricTestRunner.class)
public class PayMerchantTest {
    private static final String MERCHANT = "greengrocer@localpay";
    /**
     * Set by payScreen and read by the first test for the verified name, so it is valid only after
     * payScreen has run.
     */
    private ValidateResponse merchant;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        AppTestSupport.signedIn(1);
    }

    /** The backend's validate-vpa answer for the merchant, as the QR screen receives it. */
    private static ValidateResponse validated(String vpa) throws InterruptedException {
        ValidateVPARequest request = new ValidateVPARequest();
        request.setUser(new User("1"));
        request.setPayload(new ValidateVPAPayload(vpa));
        // runBlocking supplies the continuation c for the suspend validateVpa call on the
        // repository's API, passing user id 1 as the second argument. This bypasses the use-case
        // flows.
        Response<ValidateVPAResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> BaseApplication.instance.component.repository().getPpiApi().validateVpa(request, "1", c));
        return response.body().getValidateResponse();
    }

    /** The pay screen as the QR screen's ValidateResultHandler opens it. */
    private TransactionActivity payScreen(String minAmount) throws InterruptedException {
        merchant = validated(MERCHANT);
        // The fourth argument is the minimum amount. An empty string sets no minimum, and 100
        // gives the validation test its lower bound of Rs.100.0.
        UpiPaymentParams params = new UpiPaymentParams(MERCHANT, "Green Grocer", "", minAmount, null);
        Intent intent = new Intent(BaseApplication.instance, TransactionActivity.class)
                .putExtra("trValue", "")
                .putExtra("tran_params", params)
                .putExtra("vpa_params", merchant);
        return Robolectric.buildActivity(TransactionActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Amount and note, Pay, then the PIN in the sheet; returns the summary screen it opens. */
    private static TransactionSummaryActivity pay(TransactionActivity pay, String pin) {
        ((EditText) pay.findViewById(R.id.etPayment)).setText("150");
        ((EditText) pay.findViewById(R.id.etAddNote)).setText("lunch");
        pay.findViewById(R.id.btnPay).performClick();
        // The otp_sheet fragment is shown only when the amount and note pass validation.
        Fragment sheet = shownFragment(pay, "otp_sheet");
        ((EditText) sheet.getView().findViewById(R.id.etPayPin)).setText(pin);
        sheet.getView().findViewById(R.id.btnPayPin).performClick();
        // The payment call is asynchronous. peek waits without removing the intent, which the next
        // line then takes.
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(TransactionSummaryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TransactionSummaryActivity.class, next).setup().get();
    }

    @Test
    public void payingAMerchantDebitsTheWalletAndShowsTheReceipt() throws Exception {
        BigDecimal before = new BigDecimal(AppTestSupport.backend().balance(1));
        TransactionSummaryActivity summary = pay(payScreen(""), "4826");

        String after = AppTestSupport.backend().balance(1);
        // BigDecimal makes the check exact, and compareTo ignores scale. For example, 1000.00 -
        // 150 = 850.00 equals a backend value of 850.0.
        assertEquals(0, before.subtract(new BigDecimal("150")).compareTo(new BigDecimal(after)));
        // The receipt loads the balance asynchronously, so the test waits until the shown text
        // ends with the backend's value.
        idleUntil(() -> text(summary, R.id.balance).endsWith(after));
        assertEquals("Available balance: \u20B9" + after, text(summary, R.id.balance));
        PayResponse response = (PayResponse) summary.getIntent().getSerializableExtra("pay_resp_params");
        // The backend lists this payment first for user 1, and its id matches the one in the pay
        // response.
        assertEquals(AppTestSupport.backend().transactionIds(1).get(0), response.getTxnData().getId());
        // The receipt shows the customer reference id, not the transaction id.
        assertEquals(response.getTxnData().getCust_ref_id(), text(summary, R.id.tvTransactionIdValue));
        assertEquals(merchant.getVerifiedName(), text(summary, R.id.tvPaymentTo));
        // The pay-response path formats the amount to two decimals, while the wrong-PIN receipt
        // below shows the raw 150.
        assertEquals("150.00", text(summary, R.id.tvPayment));
        // The pattern matches two digits, a three-letter month, a four-digit year, then at, hh:mm
        // and a two-letter day-half marker.
        assertTrue(text(summary, R.id.tvFormattedTranDate).matches("\\d\\d \\w{3} \\d{4} at \\d\\d:\\d\\d \\w\\w"));
    }

    @Test
    public void anEmptyAmountAnAmountOutOfTheQrsRangeAndASpecialNoteShowTheirMessages() throws Exception {
        TransactionActivity pay = payScreen("100");
        View payButton = pay.findViewById(R.id.btnPay);
        payButton.performClick();
        // With no amount entered, Pay reveals the error card instead of the PIN sheet.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.cvError).getVisibility());
        assertEquals("Please enter payment amount", text(pay, R.id.tvErrorMessage));

        ((EditText) pay.findViewById(R.id.etPayment)).setText("50");
        payButton.performClick();
        // 50 is below the QR's minimum of 100, and the message's upper bound of 25000.0 comes from
        // the screen, not from the params given here.
        assertEquals("Please enter an amount between Rs.100.0 and Rs.25000.0 to pay via this QR", text(pay, R.id.tvErrorMessage));

        ((EditText) pay.findViewById(R.id.etPayment)).setText("150");
        ((EditText) pay.findViewById(R.id.etAddNote)).setText("lunch & tea");
        payButton.performClick();
        // The amount is valid now, so the ampersand in the note is what is rejected.
        assertEquals("Special characters not allowed in Note", text(pay, R.id.tvErrorMessage));
        // None of the three rejected attempts opened the PIN sheet.
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("otp_sheet"));
    }

    @Test
    public void aWrongPinLeadsToTheReceiptThroughCheckStatus() throws Exception {
        BigDecimal before = new BigDecimal(AppTestSupport.backend().balance(1));
        // 1111 is not user 1's PIN, unlike the 4826 used in the first test.
        TransactionSummaryActivity summary = pay(payScreen(""), "1111");

        // Without a pay response, the summary fills itself by checking status on the txn_id it was
        // given.
        assertNull(summary.getIntent().getSerializableExtra("pay_resp_params"));
        idleUntil(() -> !text(summary, R.id.tvTransactionIdValue).isEmpty());
        // The refused payment leaves the balance exactly as it was.
        assertEquals(0, before.compareTo(new BigDecimal(AppTestSupport.backend().balance(1))));
        // the receipt is the backend's record of the refused payment, under the id the app sent
        assertEquals(summary.getIntent().getStringExtra("txn_id"), AppTestSupport.backend().transactionIds(1).get(0));
        // The reference shown for the refused payment is twelve digits.
        assertTrue(text(summary, R.id.tvTransactionIdValue).matches("\\d{12}"));
        assertEquals(MERCHANT, text(summary, R.id.tvTransactionNo));
        // In this path the amount is shown as entered, without two decimals.
        assertEquals("150", text(summary, R.id.tvPayment));
    }

    @Test
    public void downloadSavesThePngOfTheReceiptShareOpensItAndDoneGoesToTheDashboard() throws Exception {
        // The summary is opened directly on a seeded transaction, with payee extras standing where
        // a payment's would be.
        Intent intent = new Intent(BaseApplication.instance, TransactionSummaryActivity.class)
                .putExtra("txn_id", "IDPSEED0001")
                .putExtra("payee_initials", "GLG")
                .putExtra("payee_name", "Green Leaf Grocers")
                .putExtra("payee_amount", "320.50")
                .putExtra("payee_va", MERCHANT);
        TransactionSummaryActivity summary = Robolectric.buildActivity(TransactionSummaryActivity.class, intent).setup().get();
        idleUntil(() -> !text(summary, R.id.tvTransactionIdValue).isEmpty());

        File pictures = summary.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        summary.findViewById(R.id.ivDownload).performClick();
        // Only .png files are counted, so any other file in the directory does not affect the
        // count.
        File[] files = pictures.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        byte[] png = Files.readAllBytes(files[0].toPath());
        // Bytes 1 to 3 of every PNG file's signature read PNG in ASCII, which confirms the saved
        // file really is a PNG image.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));

        summary.findViewById(R.id.ivShare).performClick();
        Intent viewer = shadowOf(summary).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());

        // Done leads to DashboardActivity.
        summary.findViewById(R.id.btnDone).performClick();
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }
}
