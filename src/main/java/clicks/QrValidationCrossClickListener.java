package clicks;

import android.view.View;

import app.qrscan.QrValidationSheet;

/**
 * The QR validation sheet's cross listener; the id picks what a click does (5 is the cross).
 */
public final class QrValidationCrossClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public QrValidationCrossClickListener(int id, Object target) {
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
