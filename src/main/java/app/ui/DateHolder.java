package app.ui;

import android.content.Context;

import java.util.Calendar;

/**
 * The date picker's state on the registration screen: b is the context its dialog opens in and c
 * the calendar that keeps the last picked date (the names its callers read).
 */
public final class DateHolder {
    public final Context b;
    public final Calendar c;

    public DateHolder(Context context) {
        this.b = context;
        this.c = Calendar.getInstance();
    }
}
