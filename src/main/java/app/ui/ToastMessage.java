package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages as toasts over the screen it was made for.
 */
public final class ToastMessage {
    public final Context context;

    public ToastMessage(Context context) {
        this.context = context;
    }

    public static void showMessage(ToastMessage helper, String message) {
        Toast.makeText(helper.context, message, Toast.LENGTH_SHORT).show();
    }
}
