/*
 * Checks the session timeout on screens built on SessionActivity. A touch after the idle limit
 * shows the Session Expired sheet under the tag resetPinSheet, while an earlier touch only renews
 * the stored time. idleFor moves the stored last-interaction time back rather than moving the
 * clock. touch sends one press and runs the main looper, so the screen's check has finished before
 * the asserts. Both sheet buttons start the Dashboard, which then either opens a new session or
 * finishes.
 */
package com.garvolin.ppiwallet.dashboard;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static com.garvolin.ppiwallet.testing.AppTestSupport.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.session.SessionActivity;
import app.session.SessionExpiredSheet;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * After the idle limit, a touch on a session screen asks the user to log in again. The app keeps
 * its idle clock in wall time (System.currentTimeMillis, which Robolectric's clock does not move
 * for the app's classes), so the idle time is set by ageing the last interaction it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    private static void idleFor(SessionActivity screen, long millis) {
        // Stores now minus millis, so the next touch sees exactly that much idle time, counted in
        // wall time.
        screen.getEncryptedPrefs().setLastInteractionTime(System.currentTimeMillis() - millis);
    }

    private static void touch(Activity screen) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) with no meta state and no UP following. The tests show
        // this is enough for the screen to run its session check.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTouchWithinTheLimitKeepsTheSessionAndAfterItLoginAgainStartsANewOne() {
        ActivityController<DashboardActivity> controller = DashboardActivityTest.dashboardFromHome();
        DashboardActivity dashboard = controller.get();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // One minute short of the limit. The touch must not show the sheet and must store a time
        // no earlier than just before it.
        idleFor(dashboard, BaseApplication.SESSION_TIMEOUT_MILLIS - 60_000);
        long before = System.currentTimeMillis();
        touch(dashboard);
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("resetPinSheet"));
        assertTrue(dashboard.getEncryptedPrefs().prefs.getLong("last_interaction_time", 0) >= before);

        // One second past the limit, which the next touch turns into the sheet.
        idleFor(dashboard, BaseApplication.SESSION_TIMEOUT_MILLIS + 1000);
        touch(dashboard);
        SessionExpiredSheet sheet = (SessionExpiredSheet) shownFragment(dashboard, "resetPinSheet");
        assertEquals("Session Expired", ((TextView) sheet.getView().findViewById(R.id.tvHeader)).getText().toString());

        sheet.getView().findViewById(R.id.btnLoginAgain).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Clears the old prompt, so the wait below passes only on the prompt that the new intent
        // brings.
        ShadowBiometricPrompt.reset();
        // Delivers the intent to the Dashboard already running instead of building a second
        // activity.
        controller.newIntent(next);
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);

        // the sheet removed the stored time: the next touch starts a new session
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Taken after the prompt passes. The touch must store a time at or after this and show no
        // sheet.
        long renewed = System.currentTimeMillis();
        touch(dashboard);
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("resetPinSheet"));
        assertTrue(dashboard.getEncryptedPrefs().prefs.getLong("last_interaction_time", 0) >= renewed);
    }

    @Test
    public void aLoggedOutUserIsNeverAskedToLogInAgain() {
        // Built directly, with no signedIn call, so no user is logged in. Even far past the limit,
        // the touch shows no sheet.
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        idleFor(history, BaseApplication.SESSION_TIMEOUT_MILLIS + 1000);
        touch(history);
        assertNull(history.getSupportFragmentManager().findFragmentByTag("resetPinSheet"));
    }

    @Test
    public void onTheHistoryScreenTheCrossOfSessionExpiredClosesTheApp() {
        ActivityController<DashboardActivity> controller = DashboardActivityTest.dashboardFromHome();
        DashboardActivity dashboard = controller.get();
        DashboardActivityTest.latest(dashboard);
        dashboard.findViewById(R.id.tvViewAll).performClick();
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();

        idleFor(history, BaseApplication.SESSION_TIMEOUT_MILLIS + 1000);
        touch(history);
        SessionExpiredSheet sheet = (SessionExpiredSheet) shownFragment(history, "resetPinSheet");
        // The cross starts the Dashboard, and delivering that intent makes the Dashboard finish.
        sheet.getView().findViewById(R.id.ivCross).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        assertTrue(dashboard.isFinishing());
    }
}
