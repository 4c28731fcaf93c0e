/*
 * Launches HomeActivity through the manifest's launcher intent on a fresh app, without calling
 * signedIn, and checks what its start screen does. Get started shows the terms sheet, whose title
 * action leads to ValidateActivity. Contact us shows a help-desk dialog. The checks run during
 * start finish the activity with a toast when developer options are on, when the build fingerprint
 * is treated as an emulator, or when the build carries test-keys tags. Every test goes through
 * launch(), so each also confirms that the launcher resolves to HomeActivity.
 */
package com.garvolin.ppiwallet.home;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static com.garvolin.ppiwallet.testing.AppTestSupport.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.home.TermsBottomSheet;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_validate.ValidateActivity;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import contact.ContactUsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    /**
     * Building from getLaunchIntentForPackage rather than from the class makes the tests fail if
     * the manifest's launcher entry stops pointing at HomeActivity.
     */
    private static HomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        return controller.get();
    }

    @Test
    public void getStartedShowsTheTermsAndAgreeOpensRegistration() {
        HomeActivity home = launch();
        assertTrue(home.findViewById(R.id.btnContactUs).isShown());
        home.findViewById(R.id.btnGetStarted).performClick();

        TermsBottomSheet terms = (TermsBottomSheet) shownFragment(home, "TermAndCond");
        // The sheet's binding is null until its view is created, so it is awaited before any field
        // is read.
        idleUntil(() -> terms.binding != null);
        assertTrue(terms.binding.subtitleView.getText().toString().startsWith("Terms and Conditions"));
        // In this flow, clicking the title acts as agreeing to the terms.
        terms.binding.titleView.performClick();
        // The next activity is read only after the sheet has been removed, which is when
        // registration is started.
        idleUntil(() -> !terms.isAdded());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ValidateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void contactUsShowsTheHelpDesk() {
        HomeActivity home = launch();
        home.findViewById(R.id.btnContactUs).performClick();
        DialogFragment dialog = (DialogFragment) shownFragment(home, "ContactUs");
        assertTrue(dialog instanceof ContactUsDialog);
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        // Only the start of a support e-mail address is checked, not the full address.
        assertTrue(message.getText().toString().contains("support@"));
    }

    @Test
    public void developerOptionsStopTheStart() {
        // The setting is written before launch() because the check runs during setup and finishes
        // the activity there.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        HomeActivity home = launch();
        assertTrue(home.isFinishing());
        assertEquals(home.getString(R.string.developer_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmulatorOrARootedBuildIsRefused() {
        // HomeActivity treats this fingerprint as an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A.230829.036/1:userdebug/dev-keys");
        HomeActivity home = launch();
        assertTrue(home.isFinishing());
        assertEquals(home.getString(R.string.text_emulator_message), ShadowToast.getTextOfLatestToast());

        // realDevice is called before the tags are set, so the second launch is refused by the
        // root check, as its toast confirms, rather than by the emulator check.
        AppTestSupport.realDevice();
        ShadowBuild.setTags("test-keys");
        HomeActivity rooted = launch();
        assertTrue(rooted.isFinishing());
        assertEquals(rooted.getString(R.string.text_root_message), ShadowToast.getTextOfLatestToast());
    }
}
