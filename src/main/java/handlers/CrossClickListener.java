package handlers;

import android.app.Activity;
import android.view.View;

/**
 * The history screen's header cross listener; the id picks what a click does (11 is the cross).
 */
public final class CrossClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public CrossClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 11:
                // the transaction history's header cross closes the screen
                ((Activity) this.target).finish();
                return;
            default:
                return;
        }
    }
}
