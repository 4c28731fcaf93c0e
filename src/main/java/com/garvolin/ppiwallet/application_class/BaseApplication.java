package com.garvolin.ppiwallet.application_class;

import android.app.Application;
import android.os.SystemClock;

import app.storage.EncryptedPrefs;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's Application: the root of its component, and the session's idle clock.
 */
public class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public static BaseApplication instance;
    /** A session idle longer than this has expired. */
    public static final long SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000L;
    /** Taps closer together than this open one screen, not two. */
    public static final long CLICK_INTERVAL_MILLIS = 1000L;

    public AppComponent component;
    private long lastClickTime;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = new AppComponent(this);
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    /**
     * False for a second tap that follows the last accepted one too closely.
     */
    public synchronized boolean isReady() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MILLIS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * True while the last user interaction lies within the idle limit. With none stored (the
     * expiry sheet removes it), the next interaction starts a new session.
     */
    public boolean isSessionActive() {
        EncryptedPrefs prefs = component.encryptedPrefs();
        long last;
        synchronized (prefs) {
            last = prefs.prefs.getLong("last_interaction_time", -1L);
        }
        return last < 0 || System.currentTimeMillis() - last < SESSION_TIMEOUT_MILLIS;
    }
}
