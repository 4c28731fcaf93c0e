package clicks;

import android.view.View;

import app.home.TermsBottomSheet;

/**
 * The terms sheet's click listener; the id picks what a click does (4 is its cross).
 */
public final class TermsCrossClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public TermsCrossClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 4:
                // the terms sheet's cross closes it
                ((TermsBottomSheet) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
