package actions;

import android.view.View;

import app.qrscan.QrValidationSheet;

/**
 * The QR validation sheet's "Retry scan" listener; the id picks what a click does (5 is that
 * button).
 */
public final class RetryScanClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public RetryScanClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 5: {
                // the QR validation sheet's "Retry scan": close it and let its host scan again
                QrValidationSheet sheet = (QrValidationSheet) this.target;
                sheet.dismiss();
                if (sheet.listener != null) {
                    sheet.listener.onResult(false);
                }
                return;
            }
            default:
                return;
        }
    }
}
