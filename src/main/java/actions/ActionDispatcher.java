package actions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener shared by several views; the id picks what a click does.
 */
public final class ActionDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ActionDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 2:
                // the welcome sheet's "Done" closes it
                ((DialogFragment) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
