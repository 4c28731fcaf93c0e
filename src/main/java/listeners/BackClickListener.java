package listeners;

import android.app.Activity;
import android.view.View;

/**
 * The history screen's header back listener; the id picks what a click does (11 is the arrow).
 */
public final class BackClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public BackClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 11:
                // the transaction history's header back arrow
                ((Activity) this.target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
