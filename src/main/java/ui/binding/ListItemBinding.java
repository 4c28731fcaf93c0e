/*
 * Holds the root layout, title, icon and subtitle views of one list row, as views the caller has
 * already found.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Stores references only; no lookup or checking is done here.
     */
    public ListItemBinding(@NonNull LinearLayout rootLayout,
                           @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
