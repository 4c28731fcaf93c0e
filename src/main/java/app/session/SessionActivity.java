/*
 * Activity base that checks the login session on every user interaction. When the stored login
 * flag is set and the application reports an active session, it stamps the current time. Otherwise
 * it shows a shared bottom sheet whose listener reopens the dashboard, and it clears the stored
 * interaction time. The prefs object must be injected before any interaction, or getEncryptedPrefs
 * throws.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.storage.EncryptedPrefs;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;

public class SessionActivity extends InjectableActivity {
    public EncryptedPrefs encryptedPrefs;
    /**
     * One sheet instance is reused for every expiry prompt; its listener is attached just before
     * it is shown.
     */
    public final SessionExpiredSheet sessionExpiredSheet = new SessionExpiredSheet();
    public final SessionExpiredSheet.SessionExpiredListener sessionExpiredListener =
        new SessionExpiredSheet.SessionExpiredListener() {
            @Override
            public final void onContinue() {
                // onContinue asks the dashboard to check biometrics and stay open; onExit below
                // asks it to exit instead.
                Context context = SessionActivity.this;
                context.startActivity(new Intent(context, DashboardActivity.class).putExtra("check_bio_metric", true).putExtra("exit_app", false));
            }

            @Override
            public final void onExit() {
                Context context = SessionActivity.this;
                context.startActivity(new Intent(context, DashboardActivity.class).putExtra("check_bio_metric", false).putExtra("exit_app", true));
            }
        };

    public final EncryptedPrefs getEncryptedPrefs() {
        EncryptedPrefs encryptedPrefs = this.encryptedPrefs;
        if (encryptedPrefs != null) {
            return encryptedPrefs;
        }
        // Throws until injection has assigned the field; the throw null after it only satisfies
        // the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    // Keeps a logged-in session alive, or asks the user to log in again once it has expired.
    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        EncryptedPrefs loginPrefs = getEncryptedPrefs();
        boolean loggedIn;
        // Locks the same object that EncryptedPrefs's synchronized methods use, so this read does
        // not interleave with their writes.
        synchronized (loginPrefs) {
            loggedIn = loginPrefs.prefs.getBoolean("is_user_logged_in", false);
        }
        if (loggedIn) {
            BaseApplication baseApplication = BaseApplication.instance;
            // Throws if the application instance has not been set yet.
            Intrinsics.checkNotNull(baseApplication);
            if (baseApplication.isSessionActive()) {
                getEncryptedPrefs().setLastInteractionTime(System.currentTimeMillis());
            } else {
                Bundle args = new Bundle();

                args.putString("title", "Session Expired");
                args.putString("body", "Session has been expired please login app again.");
                sessionExpiredSheet.setArguments(args);
                sessionExpiredSheet.listener = sessionExpiredListener;
                sessionExpiredSheet.show(getSupportFragmentManager(), "resetPinSheet");
                // The stored interaction time is removed right away, whether or not the user later
                // picks an option in the sheet.
                EncryptedPrefs expiredPrefs = getEncryptedPrefs();
                synchronized (expiredPrefs) {
                    expiredPrefs.prefs.edit().remove("last_interaction_time").apply();
                }
            }

            EncryptedPrefs timePrefs = getEncryptedPrefs();
            synchronized (timePrefs) {
                timePrefs.prefs.getLong("last_interaction_time", 0L);
            }
        }
    }
}
