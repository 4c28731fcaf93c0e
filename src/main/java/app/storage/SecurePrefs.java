/*
 * Process-wide encrypted key-value store. The first getInstance call creates a master key and
 * opens the "endata" EncryptedSharedPreferences file into a static field, and the static getString
 * and putString work on that field. Until that first call succeeds, reads return an empty string
 * and writes return false.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import kotlin.jvm.internal.Intrinsics;


public final class SecurePrefs {
    public static final SecurePrefsFactory encryptedPrefs = new SecurePrefsFactory();
    public static SharedPreferences sharedPrefs;
    public static SecurePrefs instance;

    public static final class SecurePrefsFactory {
        public final SecurePrefs getInstance(Context context) {
            SecurePrefs securePrefs;
            // Locks the single factory, so concurrent first calls create the file and the instance
            // only once; the context passed on later calls is not used.
            synchronized (this) {
                if (null == instance) {
                    try {
                    String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                    sharedPrefs = EncryptedSharedPreferences.create("endata", masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                        // instance stays null on failure, so the next call tries again.
                        throw new IllegalStateException(e);
                    }
                    instance = new SecurePrefs();
                }
                securePrefs = instance;
                Intrinsics.checkNotNull(securePrefs);
            }
            return securePrefs;
        }
    }

    /** The Kotlin screens open the store under this name. */
    public static SecurePrefs getInstance(Context context) {
        return encryptedPrefs.getInstance(context);
    }

    public static String getString(String key) {
        try {
            SharedPreferences sharedPreferences = sharedPrefs;
            Intrinsics.checkNotNull(sharedPreferences);
            return sharedPreferences.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean putString(String key, String value) {
        // A null value throws here, outside the try, so it is not turned into false.
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            SharedPreferences sharedPreferences = sharedPrefs;
            Intrinsics.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putString(key, value).apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
