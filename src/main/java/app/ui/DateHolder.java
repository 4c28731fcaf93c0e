package app.ui;

import android.content.Context;

import java.util.Calendar;

/**
 * The date picker's state on the registration screen: the context its dialog opens in and the
 * calendar that keeps the last picked date.
 */
public final class DateHolder {
    public final Context context;
    public final Calendar calendar;

    public DateHolder(Context context) {
        this.context = context;
        this.calendar = Calendar.getInstance();
    }
}
