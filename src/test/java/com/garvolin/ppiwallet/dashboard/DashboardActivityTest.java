/*
 * Drives the Dashboard under Robolectric after Home has opened it for seeded user 1. The biometric
 * prompt, dialogs and started activities are read through Robolectric shadows. Each test starts
 * from freshApp, opens the screen through dashboardFromHome, then clicks views and checks texts,
 * fragments or the next started intent. Balance and transaction ids are read back from the local
 * backend rather than written as literals, so those checks follow its seed data.
 */
package com.garvolin.ppiwallet.dashboard;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static com.garvolin.ppiwallet.testing.AppTestSupport.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.WelcomeBottomSheet;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_profile.ProfileActivity;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity;
import com.garvolin.ppiwallet.network.models.response.TxnList;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** The Dashboard of the seeded user 1, opened as Home opens it, behind the biometric gate. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    /** Home, for the seeded user 1, opens the Dashboard; the intent it sends starts it here. */
    static ActivityController<DashboardActivity> dashboardFromHome() {
        AppTestSupport.signedIn(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start is not recorded right after setup, so the test waits until one is. peek leaves
        // the intent queued, and getNextStartedActivity then takes it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Returns the controller, not the activity, so tests can later drive its lifecycle or
        // deliver a new intent to it.
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup();
    }

    static DashboardActivity openDashboard() {
        return dashboardFromHome().get();
    }

    /** Presses a button of the latest dialog (its click arrives through the main looper). */
    static void pressInLatestDialog(int which) {
        // The click only queues the dialog's handler on the main looper. Idling runs that handler
        // before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView latest(DashboardActivity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.rvPaymentHistory);
        // Waits until the adapter is set and at least one row is laid out, since the history
        // arrives after setup.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void passingThePromptShowsTheWelcomeSheetOnce() {
        DashboardActivity dashboard = openDashboard();
        assertEquals("Biometric login", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        // The authenticator mask is compared as a raw int, so any change to the flags the prompt
        // is built with fails here.
        assertEquals(33023, ShadowBiometricPrompt.getCurrentPrompt().getAllowedAuthenticators());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The welcome sheet appears only after a successful prompt. It is fetched under the tag
        // WelcomeSheet.
        WelcomeBottomSheet sheet = (WelcomeBottomSheet) shownFragment(dashboard, "WelcomeSheet");
        assertEquals("Meera Nair", text(dashboard, R.id.tvName));
        assertEquals("meera1@ppi", text(dashboard, R.id.tvUPIID));
        sheet.getView().findViewById(R.id.btnDone).performClick();
        idleUntil(() -> !sheet.isAdded());

        // A new Dashboard over the same app state. The test expects no sheet this time, so the
        // fact that it was shown once must outlive the first activity.
        DashboardActivity again = openDashboard();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Idling lets any posted fragment transaction run, so the null check cannot pass merely
        // through timing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("WelcomeSheet"));
    }

    @Test
    public void theBalanceIsMaskedUntilTheToggleRevealsItAndMaskedAgainOnReturn() {
        ActivityController<DashboardActivity> controller = dashboardFromHome();
        DashboardActivity dashboard = controller.get();
        // Masked on open. One toggle shows the backend's balance for user 1, and a second toggle
        // masks it again.
        assertEquals("₹*******", text(dashboard, R.id.tvBalance));
        dashboard.findViewById(R.id.ivToggle).performClick();
        assertEquals("₹" + AppTestSupport.backend().balance(1), text(dashboard, R.id.tvBalance));
        dashboard.findViewById(R.id.ivToggle).performClick();
        assertEquals("₹*******", text(dashboard, R.id.tvBalance));

        // Reveal once more, then send the activity through a stop and restart. The expected masked
        // text shows that the resume path resets the mask.
        dashboard.findViewById(R.id.ivToggle).performClick();
        controller.pause().stop().restart().start().resume();
        assertEquals("₹*******", text(dashboard, R.id.tvBalance));
    }

    @Test
    public void aFailedHistoryLoadShowsTheEmptyNoteAndViewAllOpensNothing() {
        ActivityController<DashboardActivity> controller = dashboardFromHome();
        DashboardActivity dashboard = controller.get();
        // Waits for the first load, so a later empty note can only come from the reload on resume.
        latest(dashboard);
        // Overwrites the stored profile entry so that the history reload after the restart fails.
        app.storage.SecurePrefs.putString("profile", "9999");
        controller.pause().stop().restart().start().resume();
        // Waits for both conditions at once: the empty note shown and the progress bar gone.
        // Together they mark the failed load as finished.
        idleUntil(() -> dashboard.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE
                && dashboard.findViewById(R.id.pbPaymentHistory).getVisibility() == View.GONE);
        assertEquals(View.GONE, dashboard.findViewById(R.id.rvPaymentHistory).getVisibility());
        // View all is hidden as well, so there is nothing to open after a failed load.
        assertEquals(View.GONE, dashboard.findViewById(R.id.tvViewAll).getVisibility());
    }

    @Test
    public void scanAndPayAsksForTheCameraThenOpensTheScanner() {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.llScanPay).performClick();
        // Without the camera permission, the click asks for it with request code 101 instead of
        // opening the scanner.
        assertEquals(101, shadowOf(dashboard).getLastRequestedPermission().requestCode);
        // The result is delivered by hand with the same code and a denial, and the screen answers
        // with a toast.
        dashboard.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission has been denied by user", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same click goes straight to the scanner activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dashboard.findViewById(R.id.llScanPay).performClick();
        assertEquals(QrCodeScannerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theThreeLatestTransactionsAndARowOpensItsDetails() {
        DashboardActivity dashboard = openDashboard();
        RecyclerView list = latest(dashboard);
        // The short list on the Dashboard holds exactly three items.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());
        TxnList txn = (TxnList) next.getSerializableExtra("paymentHistory");
        // The first row carries the first id of the backend's list, so row order follows the
        // backend's order.
        assertEquals(AppTestSupport.backend().transactionIds(1).get(0), txn.getOrgTxnId());
    }

    @Test
    public void viewAllListsEveryTransactionAndItsRowsOpenTheDetails() {
        DashboardActivity dashboard = openDashboard();
        latest(dashboard);
        dashboard.findViewById(R.id.tvViewAll).performClick();
        Intent viewAll = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TransactionHistoryActivity.class.getName(), viewAll.getComponent().getClassName());

        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class, viewAll).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() > 0);
        List<String> ids = AppTestSupport.backend().transactionIds(1);
        // The history screen lists as many items as the backend holds for user 1, and its second
        // row opens the second id.
        assertEquals(ids.size(), rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ids.get(1), ((TxnList) details.getSerializableExtra("paymentHistory")).getOrgTxnId());
    }

    @Test
    public void loadWalletAndProfileOpenTheirScreens() {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.llLoadWallet).performClick();
        Intent load = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(RazorpayCheckoutActivity.class.getName(), load.getComponent().getClassName());
        // The checkout screen receives the whole user as a serializable extra, and its VPA matches
        // the one the Dashboard shows.
        assertEquals("meera1@ppi", ((com.garvolin.ppiwallet.network.models.response.User) load.getSerializableExtra("user")).getVpa());
        dashboard.findViewById(R.id.llProfile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNothingEnrolledTheDashboardAsksToEnrol() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        DashboardActivity dashboard = openDashboard();
        assertEquals("Please enable device biometric authentication and reopen app.", latestDialogMessage());
        pressInLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.settings.BIOMETRIC_ENROLL", shadowOf(dashboard).getNextStartedActivity().getAction());
    }

    @Test
    public void anUnavailableAuthenticatorStillMeetsThePromptWhoseErrorClosesTheApp() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE);
        DashboardActivity dashboard = openDashboard();
        assertEquals("Biometric login", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Unavailable");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void cancellingThePromptAsksWhetherToExit() {
        DashboardActivity dashboard = openDashboard();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Do you want exit biometric authentication and close application?", latestDialogMessage());
        // Clears the old prompt, so the wait below can only be met by the prompt that the neutral
        // button brings back.
        ShadowBiometricPrompt.reset();
        // Neutral retries authentication and keeps the activity open. Positive, pressed later,
        // finishes it.
        pressInLatestDialog(AlertDialog.BUTTON_NEUTRAL);
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertTrue(!dashboard.isFinishing());

        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        pressInLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anyOtherPromptErrorClosesTheAppAtOnce() {
        DashboardActivity dashboard = openDashboard();
        // Lockout, unlike user cancel, finishes the activity with no dialog in between.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void backAsksWhetherToExit() {
        DashboardActivity dashboard = openDashboard();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // After a passed prompt, back only opens the exit dialog. The activity finishes on that
        // dialog's positive button.
        dashboard.onBackPressed();
        assertEquals("Are you sure you want to exit?", latestDialogMessage());
        assertTrue(!dashboard.isFinishing());
        pressInLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }
}
