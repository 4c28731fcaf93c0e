package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.idfcfirst.upiwallet.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Backspace handling for one OTP box. The field named previous is the one that gets cleared and
 * focused.
 */
public final class OtpKeyListener implements View.OnKeyListener {
    public final EditText current;

    public final EditText previous;

    public OtpKeyListener(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNull(keyEvent);
        // Backspace on an empty field clears and focuses the previous one
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL || this.current.getId() == R.id.editText1) {
            // Returning false lets the field handle the key normally.
            return false;
        }
        CharSequence text = this.current.getText();
        Intrinsics.checkNotNullExpressionValue(text, "currentView.text");
        if (text.length() != 0) {
            return false;
        }
        EditText previous = this.previous;
        Intrinsics.checkNotNull(previous);
        previous.setText(null);
        this.previous.requestFocus();
        // The key is consumed, so the empty current box is not edited.
        return true;
    }
}
