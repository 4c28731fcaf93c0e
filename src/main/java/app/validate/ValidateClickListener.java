/*
 * Click handler whose actionId chooses the action: 0 calls submitRegister on the activity, and any
 * other value runs the activity's back handling through onBackPressed.
 */
package app.validate;

import android.view.View;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

public final class ValidateClickListener implements View.OnClickListener {
    public final int actionId;
    public final ValidateActivity activity;

    public ValidateClickListener(ValidateActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.activity.submitRegister();
                break;
            }
            default: {
                this.activity.onBackPressed();
            }
        }
    }
}
