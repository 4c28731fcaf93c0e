/*
 * Thin wrapper over an encrypted SharedPreferences whose methods lock on the wrapper itself, so
 * callers that lock the same wrapper can read prefs directly without racing these writes.
 */
package app.storage;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

public final class EncryptedPrefs {
    public final SharedPreferences prefs;

    public EncryptedPrefs(EncryptedSharedPreferences encryptedSharedPrefs) {
        this.prefs = encryptedSharedPrefs;
    }

    public final synchronized void setLastInteractionTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_interaction_time", time);
        editor.apply();
    }

    public final synchronized void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final synchronized String getString(String key) {
        // Returns an empty string when the key is absent.
        return prefs.getString(key, "");
    }
}
