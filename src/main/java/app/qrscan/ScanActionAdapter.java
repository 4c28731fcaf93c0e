package app.qrscan;

import injection.ActivityInjectionCallback;

/**
 * Calls {@link QrScanActivityBase#inject()} when the callback fires.
 */
public final class ScanActionAdapter implements ActivityInjectionCallback {
    public final QrScanActivityBase activity;

    /**
     * Keeps the activity so the callback can reach its inject when fired.
     */
    public ScanActionAdapter(QrScanActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onInject() {
        activity.inject();
    }
}
