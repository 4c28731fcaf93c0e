/*
 * Click handler shared by ConfirmDialog's positive and neutral buttons. Kind 0 calls onPositive
 * and any other kind calls onNeutral. In both cases the owner's dialog is dismissed afterwards if
 * it is non-null.
 */
package app.ui;

import android.content.DialogInterface;
import android.app.Dialog;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;
    public final ConfirmDialog.ActionListener listener;
    public final int kind;

    public DialogButtonListener(ConfirmDialog confirmDialog, ConfirmDialog.ActionListener actionListener, int kind) {
        this.kind = kind;
        this.owner = confirmDialog;
        this.listener = actionListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // The callback runs before dismissal, so it still sees the dialog open. A null
                // owner dialog just skips the dismiss.
                this.listener.onPositive();
                Dialog dialog = this.owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                this.listener.onNeutral();
                Dialog dialog = this.owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
