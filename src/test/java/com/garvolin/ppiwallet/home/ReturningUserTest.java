/*
 * Starts HomeActivity with a stored profile id and checks three outcomes of its profile fetch
 * against the test backend. A known id opens DashboardActivity with the user, an unknown id shows
 * the server's message and stays, and an unreachable server shows the network interceptor's
 * message. One test overwrites the server address, which is held in a system property, so setUp
 * saves the property and the @After method writes it back for the tests that follow.
 */
package com.garvolin.ppiwallet.home;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.application_class.AppComponent;
import com.garvolin.ppiwallet.network.models.response.User;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.ScreenshotUtils;

/** A stored profile id: Home fetches the profile through the real envelope and opens the Dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {
    /**
     * The SERVER_SETTING property as it was before each test.
     */
    private String setting;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        setting = System.getProperty(AppComponent.SERVER_SETTING);
    }

    @After
    public void restoreSetting() {
        System.setProperty(AppComponent.SERVER_SETTING, setting);
    }

    @Test
    public void aKnownUserGoesToTheDashboard() {
        AppTestSupport.signedIn(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        User user = (User) next.getSerializableExtra("user");
        assertEquals(1, user.getId());
        assertNotNull(ScreenshotUtils.currentUser);
        // Home also stores the fetched user in ScreenshotUtils.currentUser, whose balance must
        // equal the backend's balance for user 1.
        assertEquals(AppTestSupport.backend().balance(1), ScreenshotUtils.currentUser.getBalance());
    }

    @Test
    public void anUnknownIdShowsTheServersMessage() {
        AppTestSupport.signedIn(1);
        // Written after signedIn(1), this replaces the stored profile id with one the backend does
        // not know.
        app.storage.SecurePrefs.putString("profile", "9999");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aServerThatCannotBeReachedShowsTheInterceptorsMessage() {
        // The value keeps the address;key form with the backend's real public key, so only the
        // address changes and the connection fails.
        System.setProperty(AppComponent.SERVER_SETTING, "http://127.0.0.1:9;" + AppTestSupport.backend().publicKey());
        AppTestSupport.signedIn(1);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Server is unreachable, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
