/*
 * Robolectric tests of the wallet PIN screen in its set, reclaim and reset modes, driven against
 * the test backend that AppTestSupport provides. Each test starts from a fresh app, registers a
 * joining code through the registration API, and then opens SetWalletPinActivity with the intent
 * extras that registration would pass. The helpers build that intent, type a PIN one digit per
 * box, and read the snackbar text, while backend() lets the tests check the PIN and balance the
 * server actually stored. The PIN screen finds its result only after background work, so tests
 * poll with idleUntil until an activity is started or a view appears.
 */
package com.garvolin.ppiwallet.pin;

import static com.garvolin.ppiwallet.testing.AppTestSupport.backend;
import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.repository.GetRegisterApi;
import app.storage.SecurePrefs;

import app.pin.ResetPinBottomSheet;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;
import com.garvolin.ppiwallet.application_class.AppComponent;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.Payload;
import com.garvolin.ppiwallet.network.models.request.RegistrationRequest;
import com.garvolin.ppiwallet.network.models.response.RegistrationResponse;
import com.garvolin.ppiwallet.network.models.response.User;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import state.UiState;
import ui.binding.LayoutWalletPinBinding;

import util.ScreenshotUtils;

@RunWith(RobolectricTestRunner.class)
public class WalletPinTest {

    @Before
    public void setUp() {
        // Each test needs its own app and backend state, because the joining codes and stored PINs
        // from one test must not leak into another.
        AppTestSupport.freshApp();
    }

    /** Registers the joining code as the registration screen does and keeps the user's key. */
    static RegistrationResponse register(String code, String dob) throws InterruptedException {
        // Builds the request with a fixed device description and a payload that carries only the
        // joining code and date of birth.
        RegistrationRequest request = new RegistrationRequest(
                new Device("test-device", "Android", "13", "samsung", "SM-A515F", "1", "", ""),
                new Payload(code, dob, null, null, null, null, null));
        // a repository of its own, so the screen's one is made when the screen first calls
        GetRegisterApi api = new GetRegisterApi(new AppComponent((BaseApplication) RuntimeEnvironment.getApplication()).repository(), request);
        // Blocks the test thread until the registration flow emits its first value, and takes only
        // that value.
        UiState<?> state = (UiState<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(api.invoke(), continuation));
        // The first emission is treated as holding the reply, so this cast fails the test if that
        // value's data is not a RegistrationResponse.
        RegistrationResponse response = (RegistrationResponse) state.data;
        // SecurePrefs is initialised before the write, and the user key is stored under "pk", the
        // same place the screens look for it later.
        SecurePrefs.encryptedPrefs.getInstance(RuntimeEnvironment.getApplication());
        SecurePrefs.putString("pk", response.getUser_key());
        return response;
    }

    static SetWalletPinActivity pinScreen(User user, String action, String code, String dob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWalletPinActivity.class)
                .putExtra("user", user).putExtra("action", action).putExtra("joining_code", code)
                .putExtra("dob", dob).putExtra("isFromDashboard", false);
        // setup() takes the activity through create, start and resume, so its bindings and
        // listeners are ready for clicks.
        return Robolectric.buildActivity(SetWalletPinActivity.class, intent).setup().get();
    }

    static String snackbarText(SetWalletPinActivity screen) {
        // The snackbar is shown through posted work, so the main looper is drained before its text
        // view is looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    /**
     * The pin needs at least four characters, or substring throws. Only the first four are used,
     * one per box; for example, "4826" puts 4, 8, 2 and 6 into editText1 to editText4.
     */
    static void type(LayoutWalletPinBinding row, String pin) {
        row.editText1.setText(pin.substring(0, 1));
        row.editText2.setText(pin.substring(1, 2));
        row.editText3.setText(pin.substring(2, 3));
        row.editText4.setText(pin.substring(3, 4));
    }

    /**
     * For a code registered for the first time the server answers with SET_PIN, and two matching
     * entries of 4826 store the PIN and open the UPI-ready screen.
     */
    @Test
    public void aNewUserSetsThePinAndReachesTheUpiReadyScreen() throws Exception {
        RegistrationResponse registered = register("PINSET1001", "05051991");
        assertEquals("SET_PIN", registered.getData().getACTION());
        User user = registered.getData().getUser();
        SetWalletPinActivity screen = pinScreen(user, "SET_PIN", "PINSET1001", "05051991");
        type(screen.binding.layoutWalletPin, "4826");
        type(screen.binding.layoutReWalletPin, "4826");
        screen.binding.btnSetWalletPin.performClick();

        // Saving the PIN runs off the click, so the test waits until the next activity has been
        // started before it reads that activity.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CyteDorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend().hasPin(user.getId()));

        // The screen is built from the exact intent that the PIN screen sent.
        CyteDorActivity ready = Robolectric.buildActivity(CyteDorActivity.class, next).setup().get();
        // The name and IDs are only filled in once the profile has been loaded into
        // ScreenshotUtils.currentUser.
        idleUntil(() -> ScreenshotUtils.currentUser != null);
        assertEquals("Kavya Rao", ready.binding.txtName.getText().toString());
        assertEquals(user.getVpa(), ready.binding.txtUPIId.getText().toString());
        assertEquals(user.getWalletAddress(), ready.binding.txtWalletId.getText().toString());
        // The balance text is checked only after the toggle has been tapped, and it should show
        // the backend's balance prefixed with the rupee sign.
        ready.binding.ivToggle.performClick();
        assertEquals("\u20b9" + backend().balance(user.getId()), ready.binding.balanceText.getText().toString());

        ready.binding.ivCopyUpiId.performClick();
        ClipboardManager clipboard = (ClipboardManager) ready.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getVpa(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(user.getVpa() + " copied to clipboard", ShadowToast.getTextOfLatestToast());

        ready.binding.ivDownload.performClick();
        Intent share = shadowOf(ready).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        ready.binding.btnStart.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(ready).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The order of the checks matters: an empty first row is refused first, then an empty second
     * row, then 1234 as a sequential PIN, and last 4826 against 4862 as a mismatch.
     */
    @Test
    public void aSequentialOrUnmatchedPinIsRefusedOnTheScreen() throws Exception {
        User user = register("PINRUL1002", "06061992").getData().getUser();
        SetWalletPinActivity screen = pinScreen(user, "SET_PIN", "PINRUL1002", "06061992");
        screen.binding.btnSetWalletPin.performClick();
        assertEquals("Please set 4 digit wallet pin", snackbarText(screen));
        type(screen.binding.layoutWalletPin, "4826");
        screen.binding.btnSetWalletPin.performClick();
        assertEquals("Please re-type 4 digit wallet pin", snackbarText(screen));

        // Typing replaces all four boxes of each row, so every step starts from fully entered
        // rows.
        type(screen.binding.layoutWalletPin, "1234");
        type(screen.binding.layoutReWalletPin, "1234");
        screen.binding.btnSetWalletPin.performClick();
        assertEquals("Sequential PIN number not allowed", snackbarText(screen));

        type(screen.binding.layoutWalletPin, "4826");
        type(screen.binding.layoutReWalletPin, "4862");
        screen.binding.btnSetWalletPin.performClick();
        assertEquals("Re-typed 4 digit wallet pin does not matched", snackbarText(screen));
        // Any posted work is drained before the final checks, so that a late save or navigation
        // would show up in them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend().hasPin(user.getId()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * A user who already has PIN 4826 registers again with the same code, and the server then
     * answers RECLAIM_WITH_PIN.
     */
    @Test
    public void onANewDeviceTheRightPinRestoresTheWalletAndAWrongOneShowsTheServersMessage() throws Exception {
        User user = registerWithPin("PINREC1003", "07071993");
        assertEquals("RECLAIM_WITH_PIN", register("PINREC1003", "07071993").getData().getACTION());
        SetWalletPinActivity screen = pinScreen(user, "RECLAIM_WITH_PIN", "PINREC1003", "07071993");
        // In reclaim mode only one PIN row is asked for, so the confirmation row stays hidden.
        assertFalse(screen.binding.layoutReWalletPin.rootView.isShown());
        type(screen.binding.layoutWalletPin, "5937");
        screen.binding.btnSetWalletPin.performClick();
        // A wrong PIN such as 5937 opens the bottom sheet tagged "resetPinSheet", whose body shows
        // the server's message.
        ResetPinBottomSheet sheet = (ResetPinBottomSheet) AppTestSupport.shownFragment(screen, "resetPinSheet");
        idleUntil(() -> sheet.getView() != null);
        assertEquals("Incorrect wallet PIN", ((TextView) sheet.getView().findViewById(R.id.tvBody)).getText().toString());

        // Typing the right PIN into the same row afterwards still reaches the UPI-ready screen, so
        // one failure does not end the flow.
        type(screen.binding.layoutWalletPin, "4826");
        screen.binding.btnSetWalletPin.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CyteDorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The forgot link switches the screen to RECLAIM_WITH_RESET. There the new PIN is saved only
     * when the mobile number matches, and the earlier wrong number leaves 4826 in place.
     */
    @Test
    public void aForgottenPinIsResetWithTheRegisteredMobile() throws Exception {
        User user = registerWithPin("PINRST1004", "08081994");
        // A second registration of the same code, as a new device would make it, stores the key
        // from its reply before the PIN screen opens.
        register("PINRST1004", "08081994");
        SetWalletPinActivity screen = pinScreen(user, "RECLAIM_WITH_PIN", "PINRST1004", "08081994");
        screen.binding.tvForgotWalletPIN.performClick();
        Intent resetIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals("RECLAIM_WITH_RESET", resetIntent.getStringExtra("action"));

        SetWalletPinActivity reset = Robolectric.buildActivity(SetWalletPinActivity.class, resetIntent).setup().get();
        assertTrue(reset.binding.etMobile.isShown());
        type(reset.binding.layoutWalletPin, "5937");
        type(reset.binding.layoutReWalletPin, "5937");
        reset.binding.btnSetWalletPin.performClick();
        // With the mobile field empty, the click stops at the field's own error and no server call
        // is made.
        assertEquals("Please enter registered mobile number", reset.binding.etMobile.getError().toString());
        reset.binding.countryCodePicker.setCountryForPhoneCode(91);
        reset.binding.etMobile.setText("9000010005");
        reset.binding.btnSetWalletPin.performClick();
        ResetPinBottomSheet sheet = (ResetPinBottomSheet) AppTestSupport.shownFragment(reset, "resetPinSheet");
        idleUntil(() -> sheet.getView() != null);
        assertEquals("Mobile number does not match", ((TextView) sheet.getView().findViewById(R.id.tvBody)).getText().toString());
        // After the rejected number the backend still holds the old PIN, which shows that the
        // reset was not applied.
        assertTrue(backend().pinIs(user.getId(), "4826"));

        reset.binding.etMobile.setText("9000010004");
        reset.binding.btnSetWalletPin.performClick();
        idleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(CyteDorActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend().pinIs(user.getId(), "5937"));
    }

    /** A user who registered and set PIN 4826 on the PIN screen. */
    static User registerWithPin(String code, String dob) throws Exception {
        User user = register(code, dob).getData().getUser();
        SetWalletPinActivity screen = pinScreen(user, "SET_PIN", code, dob);
        type(screen.binding.layoutWalletPin, "4826");
        type(screen.binding.layoutReWalletPin, "4826");
        screen.binding.btnSetWalletPin.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started intent is consumed, so it is gone from the queue when the caller's test
        // starts its own activities.
        shadowOf(screen).getNextStartedActivity();
        return user;
    }

    /**
     * Points the app's server setting at an address where the test expects no server, and checks
     * that the failure message appears in the screen's error card.
     */
    @Test
    public void aCallThatFailsShowsItsMessageOnTheScreen() throws Exception {
        User user = register("PINRUL1002", "06061992").getData().getUser();
        // The value is kept so the finally block can restore it for later tests.
        String setting = System.getProperty(AppComponent.SERVER_SETTING);
        // The setting holds the server URL and the backend's public key, separated by a semicolon.
        System.setProperty(AppComponent.SERVER_SETTING, "http://127.0.0.1:9;" + backend().publicKey());
        try {
            SetWalletPinActivity screen = pinScreen(user, "SET_PIN", "PINRUL1002", "06061992");
            type(screen.binding.layoutWalletPin, "4826");
            type(screen.binding.layoutReWalletPin, "4826");
            screen.binding.btnSetWalletPin.performClick();
            idleUntil(() -> screen.binding.cvError.isShown());
            assertEquals("Server is unreachable, please try again later.", screen.binding.tvError.getText().toString());
        } finally {
            System.setProperty(AppComponent.SERVER_SETTING, setting);
        }
    }
}
