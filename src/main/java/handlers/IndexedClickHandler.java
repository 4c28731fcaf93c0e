package handlers;

import android.view.View;

import app.pin.ResetPinBottomSheet;

/**
 * Click listener shared by several sheets; the id picks what a click does.
 */
public final class IndexedClickHandler implements View.OnClickListener {
    public final int id;
    public final Object target;

    public IndexedClickHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 9: {
                // the reset-PIN sheet's "Done" closes the sheet and then the screen under it
                ResetPinBottomSheet sheet = (ResetPinBottomSheet) this.target;
                sheet.dismiss();
                sheet.listener.onDismiss();
                return;
            }
            default:
                return;
        }
    }
}
