package app.qrview;

/**
 * Contract of the QR scanner view.
 */
public interface QrScannerView {

    void setScanning(boolean enabled);

    void setOverlayColor(int colorValue);

    void showProgress();

    void hideProgress();

    void setTorchEnabled(boolean enabled);

    /**
     * Both flags arrive in one call, so they change together.
     */
    void setFrameState(boolean focused, boolean locked);

    void setErrorVisible(boolean visible);

    void showPermissionDenied();

    void showMessage(int messageResId);

    void setScanMode(int scanMode);
}
