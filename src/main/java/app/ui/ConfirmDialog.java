/*
 * Configures a shared AlertDialog.Builder with a title, a message, a cancel flag and up to three
 * buttons that forward to an ActionListener. Each button's handler dismisses the dialog field when
 * that field has been set.
 */
package app.ui;

import android.app.AlertDialog;

public final class ConfirmDialog {
    public AlertDialog dialog;
    public AlertDialog.Builder builder;

    public ConfirmDialog(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public final void show(String title, String message, String negativeText, String neutralText, boolean cancelable, ActionListener listener) {
        AlertDialog.Builder builder = this.builder;
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        builder.setMessage(message);
        // The positive button is always added with the text Yes. Negative and neutral buttons
        // appear only for non-empty text, and a null text throws NullPointerException at length().
        if ("Yes".length() > 0) {
            builder.setPositiveButton("Yes", new DialogButtonListener(this, listener, 0));
        }
        if (negativeText.length() > 0) {
            builder.setNegativeButton(negativeText, new DialogCancelListener(this, listener));
        }
        if (neutralText.length() > 0) {
            builder.setNeutralButton(neutralText, new DialogButtonListener(this, listener, 1));
        }
    }

    public static interface ActionListener {
        void onNeutral();

        void onPositive();

        void onNegative();
    }
}
