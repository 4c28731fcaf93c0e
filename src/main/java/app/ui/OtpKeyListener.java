package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.idfcfirst.upiwallet.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Backspace handling for one OTP box. The field named next is the one that gets cleared and
 * focused.
 */
public final class OtpKeyListener implements View.OnKeyListener {
    public final EditText current;

    public final EditText next;

    public OtpKeyListener(EditText current, EditText next) {
        this.current = current;
        this.next = next;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNull(keyEvent);
        // Backspace on an empty field clears and focuses the previous one
        if (keyEvent.getAction() != 0 || keyCode != 67 || this.current.getId() == R.id.editText1) {
            // Returning false lets the field handle the key normally.
            return false;
        }
        CharSequence text = this.current.getText();
        Intrinsics.checkNotNullExpressionValue(text, "currentView.text");
        if (text.length() != 0) {
            return false;
        }
        EditText previous = this.next;
        Intrinsics.checkNotNull(previous);
        previous.setText(null);
        this.next.requestFocus();
        // The key is consumed, so the empty current box is not edited.
        return true;
    }
}
