/*
 * A dialog fragment that shows the contact-us title and details from string resources, with a
 * single close button.
 */
package contact;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.garvolin.ppiwallet.R;

/**
 * The wallet's help desk: where to write or call.
 */
public final class ContactUsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The close button has no listener, since an AlertDialog button dismisses its dialog by
        // itself.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.contact_us)
                .setMessage(R.string.contact_us_details)
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
