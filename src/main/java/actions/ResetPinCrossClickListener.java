package actions;

import android.view.View;

import app.pin.ResetPinBottomSheet;

/**
 * The reset-PIN sheet's cross listener; the id picks what a click does (8 is the cross).
 */
public final class ResetPinCrossClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ResetPinCrossClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 8: {
                // the reset-PIN sheet's cross only closes the sheet
                ResetPinBottomSheet sheet = (ResetPinBottomSheet) this.target;
                sheet.dismiss();
                return;
            }
            default:
                return;
        }
    }
}
