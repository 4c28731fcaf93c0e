package app.qrscan;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;

/**
 * Base activity for the QR scanner; hands the activity to its component only once.
 */
public abstract class QrScanActivityBase extends SessionActivity {
    /**
     * Set on the first inject so injection runs at most once per activity instance.
     */
    public boolean injected = false;

    public QrScanActivityBase() {
        // Registered at construction; the adapter calls inject whenever the callback fires.
        addInjectionCallback(new QrScanInjectListener(this));
    }

    /**
     * generatedComponent() must implement QrScanInjector and this must be a QrCodeScannerActivity,
     * or the casts throw ClassCastException.
     */
    @Override
    public final void inject() {
        // The flag is set before the call, so an inject fired again from inside the injection does
        // nothing.
        if (!injected) {
            injected = true;
            ((QrScanInjector) generatedComponent()).inject((QrCodeScannerActivity) this);
        }
    }
}
