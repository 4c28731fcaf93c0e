package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages as toasts over the screen it was made for.
 */
public final class ProfileHelper {
    public final Context context;

    public ProfileHelper(Context context) {
        this.context = context;
    }

    public static void showMessage(ProfileHelper helper, String message) {
        Toast.makeText(helper.context, message, Toast.LENGTH_SHORT).show();
    }

    /** showMessage under the name some callers use. */
    public static void showToast(ProfileHelper helper, String message) {
        showMessage(helper, message);
    }
}
