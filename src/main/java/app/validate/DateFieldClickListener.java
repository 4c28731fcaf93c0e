/*
 * Click handler whose actionId chooses the action: 0 opens a date picker, and any other value goes
 * to the home screen.
 */
package app.validate;

import android.app.DatePickerDialog;
import android.view.View;


import app.navigation.IntentNavigator;
import app.ui.DateHolder;
import app.ui.DatePickerListener;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

public final class DateFieldClickListener implements View.OnClickListener {
    public final int actionId;
    public final ValidateActivity activity;

    public DateFieldClickListener(ValidateActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                DateHolder datePicker = this.activity.datePicker;

                DatePickedHandler dateHandler = new DatePickedHandler(this.activity);
                // The dialog opens on 1 January 1990, because months count from 0.
                // DatePickerListener receives the activity's date holder and a DatePickedHandler,
                // which sets the date of birth text.
                DatePickerDialog dialog = new DatePickerDialog(datePicker.context, new DatePickerListener(datePicker, dateHandler), 1990, 0, 1);
                dialog.show();
                break;
            }
            default: {
                IntentNavigator.startHome(this.activity);
            }
        }
    }
}
