package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.validate.DatePickedHandler;
import functions.OneArgFunction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stores the picked date in the holder's calendar and passes it on as a ddMMyyyy string.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final OneArgFunction action;
    public final androidx.appcompat.widget.m_2 dateHolder;

    public DatePickerListener(androidx.appcompat.widget.m_2 dateHolder, DatePickedHandler datePickedHandler) {
        this.dateHolder = dateHolder;
        this.action = datePickedHandler;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ((Calendar) this.dateHolder.c).set(1, year);
        ((Calendar) this.dateHolder.c).set(2, month);
        ((Calendar) this.dateHolder.c).set(5, dayOfMonth);
        // Both DatePicker and Calendar.MONTH count months from 0, so month is stored unchanged.
        // Locale.US keeps the eight digits ASCII.
        String formatted = new SimpleDateFormat("ddMMyyyy", Locale.US).format(((Calendar) this.dateHolder.c).getTime());
        this.action.invoke(formatted);
    }
}
