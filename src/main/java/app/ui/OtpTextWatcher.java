/*
 * Moves focus forward through OTP boxes. After an edit leaves editText1, editText2 or editText3
 * with exactly one character, focus goes to the next field given at construction.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.idfcfirst.upiwallet.R;
import kotlin.jvm.internal.Intrinsics;

public final class OtpTextWatcher implements TextWatcher {
    public final View current;

    public final View next;

    public OtpTextWatcher(EditText current, EditText next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String text = editable.toString();
        // Any other box id never advances focus. For example, typing 5 into editText2 gives length
        // 1 and moves on. Pasting 56 gives length 2, and focus stays; deleting down to empty also
        // keeps focus.
        switch (this.current.getId()) {
            case R.id.editText1:
                if (text.length() != 1) {
                    return;
                }
                break;
            case R.id.editText2:
                if (text.length() != 1) {
                    return;
                }
                break;
            case R.id.editText3:
                if (text.length() != 1) {
                    return;
                }
                break;
            default:
                return;
        }
        View nextView = this.next;
        // next must be non-null for the three boxes that reach this point, or checkNotNull throws.
        Intrinsics.checkNotNull(nextView);
        nextView.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The other two callbacks only check their argument and do nothing else.
        Intrinsics.checkNotNullParameter(charSequence, "arg0");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "arg0");
    }
}
