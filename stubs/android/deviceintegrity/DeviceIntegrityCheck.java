/*
 * Runs local checks against the current device and process state and reports each to the listener,
 * in a set order: developer settings, su files or a test-keys build tag, installed root and hook
 * packages, an attached debugger or tracer, emulator-like build properties, and the app's
 * debuggable flag. The last three callbacks carry no result.
 */
package deviceintegrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import app.home.DeviceCheckListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Stand-in for the device-integrity check library the app uses at its start: each check is done
 * for real on this device's state, and each of the callback's ten methods is called once.
 */
public final class DeviceIntegrityCheck {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su", "/system/app/Superuser.apk"};
    private static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu",
            "com.noshufou.android.su", "com.koushikdutta.superuser"};
    private static final String[] HOOK_APPS = {"de.robv.android.xposed.installer", "org.lsposed.manager",
            "com.saurik.substrate"};

    private final Context context;

    public DeviceIntegrityCheck(Context context) {
        this.context = context;
    }

    public void run(DeviceCheckListener callback) {
        callback.onDeveloperOptionsChecked(Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0);
        callback.onRootChecked(anyFileExists(SU_PATHS) || (Build.TAGS != null && Build.TAGS.contains("test-keys")));
        callback.onRootAppsChecked(installedCount(ROOT_APPS) > 0 ? 1 : 0);
        callback.onDebuggerChecked(Debug.isDebuggerConnected() || Debug.waitingForDebugger(), tracerAttached());
        callback.onEmulatorChecked(isEmulator());
        callback.onHooksChecked(installedCount(HOOK_APPS) + (classPresent("de.robv.android.xposed.XposedBridge") ? 1 : 0)
                + (new File("/data/local/tmp/frida-server").exists() ? 1 : 0));
        callback.onTamperChecked((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0);
        callback.onTimeChecked();
        callback.onDeviceChecked();
        callback.onSessionChecked();
    }

    private static boolean anyFileExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private int installedCount(String[] packages) {
        int count = 0;
        for (String name : packages) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                count++;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return count;
    }

    private static boolean classPresent(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A process traced by another one (a native debugger or a hooking tool). */
    private static boolean tracerAttached() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("TracerPid:")) {
                    return !line.substring(10).trim().equals("0");
                }
            }
        } catch (IOException ignored) {
            // no proc file system: nothing to tell
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.equals("google_sdk")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }
}
