/*
 * Forwards the activity's context-available callback to QrScanActivityBase.inject, which hands the
 * activity to its component once; later callbacks do nothing.
 */
package app.qrscan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls {@link QrScanActivityBase#inject()} when the callback fires.
 */
public final class QrScanInjectListener implements OnContextAvailableListener {
    public final QrScanActivityBase activity;

    public QrScanInjectListener(QrScanActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context argument is ignored.
        onInject();
    }

    public final void onInject() {
        activity.inject();
    }
}
