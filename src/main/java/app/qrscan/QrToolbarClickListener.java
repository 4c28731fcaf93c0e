/*
 * Click handler whose action id, fixed at construction, picks one of four scanner-screen actions:
 * start the camera preview, open the dashboard, go back, or ask the system for an image from the
 * gallery. Each instance does only its one action and holds the activity it acts on.
 */
package app.qrscan;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.budiyev.android.codescanner.CodeScanner;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.IntentNavigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler of the scanner screen; the action id selects what a click does.
 */
public final class QrToolbarClickListener implements View.OnClickListener {

    public final QrCodeScannerActivity activity;
    public final int actionId;

    public QrToolbarClickListener(QrCodeScannerActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        // 0 calls startPreview on the scanner, 1 opens the dashboard, 2 goes back, and any other id picks a
        // gallery image.
        switch (actionId) {
            case 0: {
                QrCodeScannerActivity self = activity;
                CodeScanner scanner = self.codeScanner;
                // Throws UninitializedPropertyAccessException if the activity has not assigned its
                // scanner yet, so the throw null line is never reached.
                if (scanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                    throw null;
                }
                scanner.startPreview();
                return;
            }
            case 1: {
                QrCodeScannerActivity self = activity;
                IntentNavigator.startDashboard(self);
                return;
            }
            case 2: {
                // back
                AppCompatActivity self = activity;
                self.onBackPressed();
                return;
            }
            default: {
                // pick a QR image from the gallery
                AppCompatActivity self = activity;
                BaseApplication appContext = BaseApplication.instance;
                // Throws if the application instance has not been set; when it is set but not
                // ready, the click does nothing.
                Intrinsics.checkNotNull(appContext);
                if (appContext.isReady()) {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                    );
                    // The chosen image comes back to the activity's onActivityResult under request
                    // code 102, so that handler must check the same code.
                    self.startActivityForResult(intent, 102);
                }
                return;
            }
        }
    }
}
