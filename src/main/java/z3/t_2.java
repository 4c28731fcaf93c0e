package z3;

import android.view.View;

import app.home.TermsBottomSheet;

/**
 * Click listener shared by several sheets; the id picks what a click does.
 */
public final class t_2 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public t_2(int id, Object target) {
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
