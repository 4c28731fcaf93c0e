/*
 * Negative-button handler for ConfirmDialog that calls onNegative and then dismisses the owner's
 * dialog, skipping the dismiss while that field is null.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;
    public final ConfirmDialog.ActionListener listener;

    public DialogCancelListener(ConfirmDialog confirmDialog, ConfirmDialog.ActionListener actionListener) {
        this.owner = confirmDialog;
        this.listener = actionListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs before dismissal, in the same order DialogButtonListener uses.
        this.listener.onNegative();
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
