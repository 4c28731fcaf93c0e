package clickhandlers;

import android.view.View;

import app.session.SessionExpiredSheet;

/**
 * Click listener shared by several sheets; the id picks what a click does.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public DispatchingClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 3: {
                // the session-expired sheet's cross closes the app
                SessionExpiredSheet sheet = (SessionExpiredSheet) this.target;
                sheet.dismiss();
                sheet.listener.onExit();
                return;
            }
            default:
                return;
        }
    }
}
