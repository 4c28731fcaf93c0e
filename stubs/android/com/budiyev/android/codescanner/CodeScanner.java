// Stand-in for com.budiyev.android.codescanner.CodeScanner of the code-scanner library
// (com.budiyev.android:code-scanner, not on Maven Central), which drives the device camera.
// Only the members the app calls. There is no camera here: no frame arrives, so the decode
// callback is kept but never called; the flash state is only remembered.
package com.budiyev.android.codescanner;

import android.content.Context;

public final class CodeScanner {
    private DecodeCallback decodeCallback;
    private boolean flashEnabled;

    public CodeScanner(Context context, CodeScannerView view) {
        // the view stays empty: no preview without a camera
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    /** No camera: nothing starts. */
    public void startPreview() {
    }

    /** No camera: nothing to release. */
    public void releaseResources() {
    }
}
