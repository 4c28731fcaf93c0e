package app.qrscan;

import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;

/**
 * Receives the scanner activity from {@link QrScanActivityBase}.
 */
public interface QrScanInjector {
    /**
     * Called at most once per QrScanActivityBase instance, from its inject.
     */
    void inject(QrCodeScannerActivity activity);
}
