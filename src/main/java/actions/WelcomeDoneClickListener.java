package actions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The welcome sheet's "Done" listener; the id picks what a click does (2 is that button).
 */
public final class WelcomeDoneClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public WelcomeDoneClickListener(int id, Object target) {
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
