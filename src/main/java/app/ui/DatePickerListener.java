/*
 * Copies a picked date into the shared DateHolder calendar and passes it, formatted as ddMMyyyy,
 * to the handler given at construction.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.validate.DatePickedHandler;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 action;
    public final DateHolder dateHolder;

    public DatePickerListener(DateHolder dateHolder, DatePickedHandler datePickedHandler) {
        this.dateHolder = dateHolder;
        this.action = datePickedHandler;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.dateHolder.calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, like Calendar.MONTH, so no adjustment is needed. For
        // example, month index 2 prints as 03.
        this.dateHolder.calendar.set(Calendar.MONTH, month);
        this.dateHolder.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US fixes the formatting regardless of the device locale. Time-of-day fields left
        // in the calendar do not affect the text.
        String formatted = new SimpleDateFormat("ddMMyyyy", Locale.US).format(this.dateHolder.calendar.getTime());
        this.action.invoke(formatted);
    }
}
