/*
 * Wraps a Dialog in one of two forms chosen by kind, both without a title and not cancelable. Kind
 * 1 shows the dispute-error layout with a submit button; any other value shows the loading layout.
 * show and dismiss check isShowing first, so repeated calls have no extra effect, and both methods
 * are synchronized on the wrapper.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;

import clicks.ClickDispatcher;
import com.idfcfirst.upiwallet.R;

public final class LoadingDialog {
    public final int kind;
    public Dialog dialog;

    public LoadingDialog(Dialog dialog, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.dialog = dialog;
                // requestWindowFeature must come before setContentView, because the platform
                // rejects feature requests once content has been added.
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.setCancelable(false);
                this.dialog.setContentView(R.layout.dialog_raise_dispute_error);
                ((Button) this.dialog.findViewById(R.id.btnSubmit)).setOnClickListener(new ClickDispatcher(12, this));
                return;
            default:
                this.dialog = dialog;
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.setCancelable(false);
                this.dialog.setContentView(R.layout.dialod_loading);
                return;
        }
    }

    public final synchronized void dismiss() {
        switch (this.kind) {
            case 0:
                // Both branches act the same way, and a dialog that is not showing is left alone.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                return;
            default:
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                return;
        }
    }

    public final synchronized void show() {
        switch (this.kind) {
            case 0:
                if (!this.dialog.isShowing()) {
                    this.dialog.show();
                }
                return;
            default:
                if (!this.dialog.isShowing()) {
                    this.dialog.show();
                }
                return;
        }
    }
}
