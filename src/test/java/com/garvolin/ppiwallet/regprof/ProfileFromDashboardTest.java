/*
 * Robolectric tests of the profile screen as it opens from the Dashboard for seeded user 1. setUp
 * runs HomeActivity to get the user the backend returns, builds ProfileActivity with the
 * Dashboard's extras, and then writes the joining code and date of birth into its encrypted prefs.
 * The tests click the profile's controls and check the intents it starts: a reset-PIN intent
 * carrying the stored values, WebView pages, a share chooser holding a PNG, and a return to the
 * Dashboard. They also check the details shown and what is copied to the clipboard.
 */
package com.garvolin.ppiwallet.regprof;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_profile.ProfileActivity;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_webview.WebViewActivity;
import com.garvolin.ppiwallet.network.models.response.User;
import com.garvolin.ppiwallet.testing.AppTestSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile as the Dashboard opens it, the pages it links to, copy and share. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFromDashboardTest {
    private ProfileActivity profile;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        AppTestSupport.signedIn(1);
        // the seeded user as the profile reply hands it to the Dashboard
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The user is taken from the intent that Home starts, so the profile shows exactly what
        // the backend's profile reply held.
        User user = (User) shadowOf(home).getNextStartedActivity().getSerializableExtra("user");
        Context context = RuntimeEnvironment.getApplication();
        // as the Dashboard's profile entry sends it
        Intent intent = new Intent(context, ProfileActivity.class).putExtra("user", user)
                .putExtra("isFromDashboard", true).putExtra("action", "");
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // stored by the registration on this device
        profile.getEncryptedPrefs().prefs.edit().putString("joining_code", "RETURN1234").putString("dob", "10101988").commit();
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        profile.findViewById(id).performClick();
        // Each click returns the intent it started, or null when nothing was started.
        return shadowOf(profile).getNextStartedActivity();
    }

    @Test
    public void theDetailsShowWithoutDobAndResetOpensTheResetMode() {
        assertEquals("Meera Nair", text(R.id.txtName));
        assertEquals("Female", text(R.id.txtGender));
        assertEquals("+91-9988776655", text(R.id.txtMobileNumber));
        // Opened from the Dashboard, the profile hides the date of birth and the joining code.
        assertEquals(View.GONE, profile.findViewById(R.id.txtDateOfBirth).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.txtJoiningCode).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cvFAQ).getVisibility());
        Button reset = profile.findViewById(R.id.btnSetWalletPin);
        assertEquals("Reset Wallet PIN", reset.getText().toString());

        Intent pin = click(R.id.btnSetWalletPin);
        assertEquals(SetWalletPinActivity.class.getName(), pin.getComponent().getClassName());
        // The reset intent carries the joining code and date of birth read from prefs, not from
        // the user object.
        assertEquals("RECLAIM_WITH_RESET", pin.getStringExtra("action"));
        assertEquals("RETURN1234", pin.getStringExtra("joining_code"));
        assertEquals("10101988", pin.getStringExtra("dob"));
        assertTrue(pin.getBooleanExtra("isFromDashboard", false));
        SetWalletPinActivity resetMode = Robolectric.buildActivity(SetWalletPinActivity.class, pin).setup().get();
        // The reset action puts the PIN screen in the RESETRECOVERYPIN mode, which shows the
        // mobile number card.
        assertEquals("RESETRECOVERYPIN", resetMode.recoveryMode);
        assertEquals(View.VISIBLE, resetMode.findViewById(R.id.cvMobile).getVisibility());
    }

    @Test
    public void faqAndFeedbackOpenTheirPagesInTheWebView() {
        Intent faq = click(R.id.cvFAQ);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The WebView loads exactly the link extra that the profile passed.
        assertEquals(faq.getStringExtra("link"), shadowOf(web).getLastLoadedUrl());
        assertTrue(faq.getStringExtra("link").startsWith("https://"));

        Intent feedback = click(R.id.cvFeedback);
        assertEquals(WebViewActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getStringExtra("link").contains("/forms/"));
    }

    @Test
    public void copyPutsTheDetailsOnTheClipboard() {
        click(R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        String details = "Name: Meera Nair\nSex: Female\nMobile no: +91-9988776655";
        // The details are copied as name, sex and mobile on separate lines, and the toast adds a
        // further line after them.
        assertEquals(details, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details + "\ncopied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSharesAPngOfTheDetails() throws IOException {
        Intent chooser = click(R.id.ivDownload);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the Uri's last path segment is used, and the file is resolved in the app's external
        // Pictures folder.
        File file = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        byte[] magic = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(magic));
        }
        // These four bytes begin the standard PNG signature, which shows the shared file really is
        // a PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, magic);
        // After the capture, the download icon is expected to be visible.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ivDownload).getVisibility());
    }

    @Test
    public void theCrossGoesBackToTheDashboard() {
        Intent next = click(R.id.ivCross);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
