/*
 * Robolectric tests of loading money into the wallet through the checkout activity and the status
 * screen it opens. Checkout.testPayment is static: when it is null the payment ends as cancelled,
 * and when it is set it returns a signed PaymentData built from the order id. After each attempt
 * the tests check the server's records through backend(), such as the order amount, the balance
 * and the fee split, and then build RazorpayStatusActivity from the intent it received. The @After
 * method clears the static hook so that one test's payment behaviour cannot carry into the next.
 */
package com.garvolin.ppiwallet.razorpay;

import static com.garvolin.ppiwallet.testing.AppTestSupport.backend;
import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;
import com.garvolin.ppiwallet.testing.AppTestSupport;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ScreenshotUtils;

/** Load wallet: the order, the checkout stand-in's answer, the server's confirmation and status. */
@RunWith(RobolectricTestRunner.class)
public class LoadWalletTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    @After
    public void unpaid() {
        // Checkout.testPayment outlives the test instance, so it must be reset after every test.
        Checkout.testPayment = null;
    }

    /** Seeded user 1 signed in; the profile comes from the backend through Home, as the Dashboard gets it. */
    private static RazorpayCheckoutActivity loadWallet() {
        AppTestSupport.signedIn(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity fetches the profile and then starts the next screen, and waiting for that
        // start ensures ScreenshotUtils.currentUser has been set.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        Intent load = new Intent(RuntimeEnvironment.getApplication(), RazorpayCheckoutActivity.class)
                .putExtra("user", ScreenshotUtils.currentUser);
        return Robolectric.buildActivity(RazorpayCheckoutActivity.class, load).setup().get();
    }

    /** Types the amount, taps Add money and waits (on the app's clock) for the status screen's intent. */
    private static Intent addMoney(RazorpayCheckoutActivity checkout, String amount) {
        checkout.binding.etMoney.setText(amount);
        checkout.binding.btnAddMoney.performClick();
        idleUntil(() -> {
            // Each poll moves the main looper's clock on by 500 ms, so delayed steps such as
            // rechecks run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(checkout).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(RazorpayStatusActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void payWithSignature(String key) {
        // The hook answers any checkout with the order id from the options, a payment id, and an
        // HMAC-SHA256 signature over "order|payment" keyed with the given key.
        Checkout.testPayment = options -> {
            String order = options.optString("order_id");
            // substring(6) drops the first six characters of the order id, so an order id like
            // order_X1 becomes the payment id pay_TX1.
            return new PaymentData(order, "pay_T" + order.substring(6), hmacHex(key, order + "|pay_T" + order.substring(6)));
        };
    }

    private static String hmacHex(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, so a SHA-256 MAC gives a 64-character
            // string.
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Crypto failures are turned into an AssertionError, so callers inside the lambda need
            // no checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * With no test payment set, the order is still saved at 500.00 but the balance does not
     * change, and the status screen offers Retry, which only finishes it.
     */
    @Test
    public void anUnpaidLoadIsSavedAndShowsTheFailureWithRetry() {
        RazorpayCheckoutActivity checkout = loadWallet();
        String before = backend().balance(1);
        Intent status = addMoney(checkout, "500");

        assertFalse(status.getBooleanExtra("payment_status", true));
        PaymentDataResponse data = (PaymentDataResponse) status.getSerializableExtra("payment_data");
        assertEquals("500.00", backend().orderAmount(data.getOrderId()));
        assertEquals(before, backend().balance(1));

        RazorpayStatusActivity screen = Robolectric.buildActivity(RazorpayStatusActivity.class, status).setup().get();
        assertEquals("Sorry your payment has failed", text(screen.binding.lHeader.tvErrorMessage));
        assertEquals("Payment processing cancelled by user", text(screen.binding.tvError));
        assertEquals("Retry", text(screen.binding.btnSubmit));
        screen.binding.btnSubmit.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailureDescribedInPlainTextShowsTheDefaultError() {
        RazorpayCheckoutActivity checkout = loadWallet();
        // The description given here is plain text, not structured data, so the status screen
        // falls back to its generic error line.
        checkout.onPaymentError(2, "Network error", null);
        Intent status = shadowOf(checkout).getNextStartedActivity();
        RazorpayStatusActivity screen = Robolectric.buildActivity(RazorpayStatusActivity.class, status).setup().get();
        assertEquals("Sorry your payment has failed", text(screen.binding.lHeader.tvErrorMessage));
        assertEquals("Something went wrong", text(screen.binding.tvError));
    }

    @Test
    public void aPaidLoadIsConfirmedAndShowsTheChargesAndTheNewBalance() {
        // A signature made with the user's own secret is one the server accepts, so the load is
        // confirmed.
        payWithSignature(backend().razorpaySecret(1));
        RazorpayCheckoutActivity checkout = loadWallet();
        BigDecimal before = new BigDecimal(backend().balance(1));
        Intent status = addMoney(checkout, "1250.50");

        assertTrue(status.getBooleanExtra("payment_status", false));
        // Of the 1250.50 paid, 25.01 goes to charges, so the balance rises by 1250.50 - 25.01 =
        // 1225.49.
        assertEquals(before.add(new BigDecimal("1225.49")).toPlainString(), backend().balance(1));

        RazorpayStatusActivity screen = Robolectric.buildActivity(RazorpayStatusActivity.class, status).setup().get();
        assertEquals("You have successfully added \u20b9.1225.49 to your wallet", text(screen.binding.lHeader.tvErrorMessage));
        assertEquals("\u20b91250.50", text(screen.binding.tvAmountPaid));
        assertEquals("\u20b925.01", text(screen.binding.tvCharges));
        assertEquals("\u20b91225.49", text(screen.binding.tvAmountCredited));
        // The new balance is fetched after the screen opens, so the test waits until the shown
        // value matches the backend.
        idleUntil(() -> text(screen.binding.tvBalance).equals("\u20b9" + backend().balance(1)));
        assertEquals("Done", text(screen.binding.btnSubmit));
        screen.binding.btnSubmit.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaymentTheServerCannotVerifyIsCheckedAgainThenShownAsFailed() {
        // A signature with the wrong key fails the server check. After one recheck
        // statusRecheckAllowed is false, and the load is reported as failed with the balance
        // unchanged.
        payWithSignature("not-the-users-secret");
        RazorpayCheckoutActivity checkout = loadWallet();
        String before = backend().balance(1);
        Intent status = addMoney(checkout, "500");

        assertFalse(status.getBooleanExtra("payment_status", true));
        assertFalse(checkout.statusRecheckAllowed);
        assertEquals(before, backend().balance(1));
        RazorpayStatusActivity screen = Robolectric.buildActivity(RazorpayStatusActivity.class, status).setup().get();
        assertEquals("Payment not received", text(screen.binding.tvError));
    }

    @Test
    public void anAmountThatIsNotAPositiveNumberIsRefused() {
        RazorpayCheckoutActivity checkout = loadWallet();
        for (String amount : new String[]{"", "0", "abc"}) {
            checkout.binding.etMoney.setText(amount);
            checkout.binding.btnAddMoney.performClick();
            // Each entry is idled for five seconds, so any delayed order call would have run
            // before the error and the absence of a started activity are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("Enter a valid amount", String.valueOf(checkout.binding.etMoney.getError()));
        }
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }
}
