package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message as a snackbar at the bottom of the given view.
 */
public final class SnackBarMessage {

    public static void show(SnackBarMessage snackBarMessage, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
