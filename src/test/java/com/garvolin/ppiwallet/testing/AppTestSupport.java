package com.garvolin.ppiwallet.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.storage.SecurePrefs;
import app.storage.SecurityUtil;

import com.garvolin.ppiwallet.application_class.AppComponent;

import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import util.ScreenshotUtils;

/**
 * What every test of the app needs: the local backend (a fresh one for each test class, so no
 * class sees another's payments) that the app is pointed at through its one setting, the device's key store, a real device's build properties, and a
 * fresh start for the app's static state.
 */
public final class AppTestSupport {
    private static LocalBackend backend;
    private static String backendOwner;

    private AppTestSupport() {
    }

    /** The local backend, started on first use; the app's setting points at it. */
    public static synchronized LocalBackend backend() {
        if (backend == null) {
            backend = LocalBackend.start(0);
            System.setProperty(AppComponent.SERVER_SETTING, backend.url() + ";" + backend.publicKey());
        }
        return backend;
    }

    /** Call first in each test's @Before. */
    public static void freshApp() {
        String testClass = new Throwable().getStackTrace()[1].getClassName();
        synchronized (AppTestSupport.class) {
            if (backend != null && !testClass.equals(backendOwner)) {
                backend.stop();
                backend = null;
            }
            backendOwner = testClass;
        }
        backend();
        forgetFileProviderRoots();
        FakeAndroidKeyStore.install();
        PlatformAesGcm.install();
        realDevice();
        SecurePrefs.instance = null;
        SecurePrefs.sharedPrefs = null;
        SecurityUtil.Companion.setInstance(null);
        SecurityUtil.Companion.setSession(null);
        ScreenshotUtils.currentUser = null;
    }

    /** FileProvider keeps its roots per authority for the process; each test has new folders. */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The build properties of a retail phone, so the device checks see a real device. */
    public static void realDevice() {
        ShadowBuild.setFingerprint("samsung/a51nsxx/a51:13/TP1A.220624.014/A515FXXU8HWF1:user/release-keys");
        ShadowBuild.setModel("SM-A515F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("a51");
        ShadowBuild.setProduct("a51nsxx");
        ShadowBuild.setHardware("exynos9611");
        ShadowBuild.setTags("release-keys");
    }

    /** A user the backend knows, whose id and key this install already holds (a returning user). */
    public static void signedIn(int userId) {
        SecurePrefs.encryptedPrefs.getInstance(RuntimeEnvironment.getApplication());
        SecurePrefs.putString("profile", String.valueOf(userId));
        SecurePrefs.putString("pk", backend().userKey(userId));
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // counted rather than timed: the app's clock is Robolectric's, which stands still here
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The fragment shown under the tag, once it is there. */
    public static Fragment shownFragment(FragmentActivity activity, String tag) {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
