package handlers;

import android.view.View;

import app.pin.ResetPinBottomSheet;

/**
 * The reset-PIN sheet's "Done" listener; the id picks what a click does (9 is that button).
 */
public final class ResetPinDoneClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ResetPinDoneClickListener(int id, Object target) {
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
