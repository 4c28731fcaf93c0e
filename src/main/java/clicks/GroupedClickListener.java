package clicks;

import android.view.View;

import app.qrscan.QrValidationSheet;

/**
 * Click listener shared by several screens; the id picks what a click does.
 */
public final class GroupedClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public GroupedClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 5:
                // the QR validation sheet's cross closes it
                ((QrValidationSheet) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
