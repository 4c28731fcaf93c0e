/*
 * Tests ValidateActivity under Robolectric against the local backend that AppTestSupport.freshApp
 * resets before each test. Each test types a joining code and a date of birth, presses Get
 * Started, and runs the main looper with idleUntil until the screen changes. The first test
 * follows a new user through the second step, where the name fields come back filled, into
 * ProfileActivity and then SetWalletPinActivity. The other tests cover a returning user, empty
 * fields, and a date the server rejects.
 */
package com.garvolin.ppiwallet.regprof;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.storage.SecurePrefs;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_profile.ProfileActivity;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_validate.ValidateActivity;
import com.garvolin.ppiwallet.network.models.response.User;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.binding.ActivityValidateBinding;

/** Registration in two steps on ValidateActivity, and the first-time profile that follows it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() {
        // Must run before any activity is built, so that each test starts with a fresh backend,
        // key store and static state.
        AppTestSupport.freshApp();
    }

    private static ValidateActivity open(String code, String dob) {
        // setup() runs the lifecycle up to resumed, so the binding's views exist before the fields
        // are filled.
        ValidateActivity activity = Robolectric.buildActivity(ValidateActivity.class).setup().get();
        activity.binding.etJoiningCode.setText(code);
        // Dates are day, month, year with no separators, e.g. "10101988"; an empty string leaves
        // the field blank.
        activity.binding.etDOB.setText(dob);
        return activity;
    }

    private static Intent submitUntilNextScreen(ValidateActivity activity) {
        activity.binding.btnGetStarted.performClick();
        // peek does not consume the queued intent, so the get below still returns it; if no
        // activity starts, the assertion in idleUntil fails.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aNewUserRegistersAndTheFirstTimeProfileLeadsToTheWalletPin() {
        // The code is typed in lower case, yet the profile later shows "INVTRG2468", so it reaches
        // the profile upper-cased.
        ValidateActivity activity = open("invtrg2468", "");
        ActivityValidateBinding b = activity.binding;
        b.etDOB.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 5 is June: 5 June 1994 shows as "05061994".
        picker.updateDate(1994, 5, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's result reaches the field only after the looper runs.
        idleUntil(() -> b.etDOB.length() > 0);
        assertEquals("05061994", b.etDOB.getText().toString());

        // First step: on success the joining-code card hides and the name card shows, filled from
        // the server's answer.
        b.btnGetStarted.performClick();
        idleUntil(() -> b.cvFirstName.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.cvJoiningCode.getVisibility());
        assertEquals("Priya", b.etFirstName.getText().toString());
        assertEquals("Iyer", b.etLastName.getText().toString());
        assertEquals("+91-9000011111", b.etMobile.getText().toString());
        assertFalse(b.etMobile.isEnabled());

        // Second step: submitting the name card ends on the profile screen.
        Intent next = submitUntilNextScreen(activity);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SET_PIN", next.getStringExtra("action"));
        User user = (User) next.getSerializableExtra("user");
        assertEquals("Priya Iyer", user.getName());
        // Registration stored under "pk" the same key the backend holds for the new user.
        assertEquals(AppTestSupport.backend().userKey(user.getId()), SecurePrefs.getString("pk"));
        assertTrue(activity.isFinishing());

        // Built from the same intent, so the profile reads the "user" and "action" extras set
        // above.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("Priya Iyer", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        assertEquals("05061994", ((TextView) profile.findViewById(R.id.txtDateOfBirth)).getText().toString());
        assertEquals("INVTRG2468", ((TextView) profile.findViewById(R.id.txtJoiningCode)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.cvFAQ).getVisibility());
        profile.findViewById(R.id.btnSetWalletPin).performClick();
        // No idling is needed; the click queues the start at once.
        Intent pin = shadowOf(profile).getNextStartedActivity();
        assertEquals(SetWalletPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("SET_PIN", pin.getStringExtra("action"));
        assertEquals("INVTRG2468", pin.getStringExtra("joining_code"));
        assertEquals("05061994", pin.getStringExtra("dob"));
        // The default is true, so this passes only if the extra was set to false.
        assertFalse(pin.getBooleanExtra("isFromDashboard", true));
    }

    @Test
    public void anExistingUserGoesStraightToTheWalletPin() {
        // This code and date belong to a user the backend already knows, so there is no second
        // step.
        Intent next = submitUntilNextScreen(open("RETURN1234", "10101988"));
        assertEquals(SetWalletPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RECLAIM_WITH_PIN", next.getStringExtra("action"));
        assertEquals("RETURN1234", next.getStringExtra("joining_code"));
        assertEquals("10101988", next.getStringExtra("dob"));
        // The local backend holds this returning user under id 1.
        assertEquals(AppTestSupport.backend().userKey(1), SecurePrefs.getString("pk"));
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        ValidateActivity activity = open("", "");
        // No idling: the empty fields are caught before any request.
        activity.binding.btnGetStarted.performClick();
        assertEquals("Please enter 10 digit correct joining code or register at nearest Acme service desk to generate your code",
                activity.binding.etJoiningCode.getError().toString());

        // With the code now given, the still-empty date is the next field marked.
        activity.binding.etJoiningCode.setText("INVTRG2468");
        activity.binding.btnGetStarted.performClick();
        assertEquals("Please enter your correct date of birth", activity.binding.etDOB.getError().toString());
        // No first-step result was posted to the view model.
        assertNull(activity.getViewModel().firstStepResult.getValue());
    }

    @Test
    public void aWrongDateShowsTheServersMessageAndTheCorrectedDateIsSentAgain() {
        // This date does not match the date the backend holds for this code; the right one follows
        // below.
        ValidateActivity activity = open("INVTRG2468", "01011990");
        activity.binding.btnGetStarted.performClick();
        idleUntil(() -> activity.binding.cvError.getVisibility() == View.VISIBLE);
        assertEquals("Invalid joining code or date of birth", activity.binding.tvError.getText().toString());
        // The name card stays hidden after a rejected first step.
        assertEquals(View.GONE, activity.binding.cvFirstName.getVisibility());

        activity.binding.etDOB.setText("05061994");
        activity.binding.btnGetStarted.performClick();
        // Checked straight after the click, before the looper runs: the resend raised no error on
        // the name field.
        assertNull(activity.binding.etFirstName.getError());
        idleUntil(() -> activity.binding.cvFirstName.getVisibility() == View.VISIBLE);
        assertEquals("Priya", activity.binding.etFirstName.getText().toString());
    }
}
