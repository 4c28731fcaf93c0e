package clicks;

import android.view.View;

import app.ui.LoadingDialog;

/**
 * Click listener shared by several screens; the id picks what a click does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 12:
                // the dispute-error dialog's button closes it
                ((LoadingDialog) this.target).dismiss();
                return;
            case 7:
                // the add-money screen's header back arrow
                ((android.app.Activity) this.target).onBackPressed();
                return;
            case 4:
                // the welcome sheet's cross closes it
                ((androidx.fragment.app.DialogFragment) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
