package clickhandlers;

import android.view.View;

import app.session.SessionExpiredSheet;

/**
 * The session-expired sheet's cross listener; the id picks what a click does (3 is the cross).
 */
public final class SessionCrossClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SessionCrossClickListener(int id, Object target) {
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
