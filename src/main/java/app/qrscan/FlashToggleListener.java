/*
 * Click handler built around an action id: id 0 switches the scanner's flashlight to the opposite
 * of the activity's flashOn flag, records the new state and swaps the flash icon to match, while
 * any other id performs the activity's back action.
 */
package app.qrscan;

import android.view.View;

import com.budiyev.android.codescanner.CodeScanner;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ScannerBinding;

/**
 * Listener used for both:
 * - actionId 0 -> toggle flashlight
 * - any other actionId -> go back
 */
public final class FlashToggleListener implements View.OnClickListener {

    public final QrCodeScannerActivity activity;
    public final int actionId;

    public FlashToggleListener(QrCodeScannerActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // toggleFlashlight
                QrCodeScannerActivity self = activity;

                final int newIcon;
                // The icon is picked for the state being entered; e.g. flashOn false gives
                // setFlashEnabled(true), then flashOn becomes true and the icon shows flash_on.
                if (self.flashOn) {
                    // currently ON -> turn OFF
                    newIcon = R.drawable.flash_off;
                    CodeScanner scanner = self.codeScanner;
                    if (scanner == null) {
                        // Throws UninitializedPropertyAccessException when the activity has not
                        // yet assigned its scanner, so the throw below is never reached and
                        // flashOn and the icon stay unchanged.
                        Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                        throw null;
                    }
                    scanner.setFlashEnabled(false);
                } else {
                    // currently OFF -> turn ON
                    newIcon = R.drawable.flash_on;
                    CodeScanner scanner = self.codeScanner;
                    if (scanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                        throw null;
                    }
                    scanner.setFlashEnabled(true);
                }
                // flip state
                self.flashOn = !self.flashOn;

                ScannerBinding binding = self.binding;
                // Throws if the activity has no view binding, and that happens after the torch and
                // the flag have already changed, so the icon would lag behind the state.
                Intrinsics.checkNotNull(binding);
                binding.ivFlash.setImageResource(newIcon);
                return;
            }
            default: {
                // goBack
                AppCompatActivity self2 = activity;
                self2.onBackPressed();
                return;
            }
        }
    }
}
