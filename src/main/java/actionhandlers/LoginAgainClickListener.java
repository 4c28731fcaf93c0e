package actionhandlers;

import android.view.View;

import app.session.SessionExpiredSheet;

/**
 * The session-expired sheet's "Login again" listener; the id picks what a click does (1 is that
 * button).
 */
public final class LoginAgainClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public LoginAgainClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 1: {
                // the session-expired sheet's "Login again" asks for the biometric again
                SessionExpiredSheet sheet = (SessionExpiredSheet) this.target;
                sheet.dismiss();
                sheet.listener.onContinue();
                return;
            }
            default:
                return;
        }
    }
}
