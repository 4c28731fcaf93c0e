package app.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import included.IncludedBinding;

/**
 * The dashboard's name for the binding of an included layout (its header and bottom menu).
 */
public final class ViewGroupBinding extends IncludedBinding {
    public ViewGroupBinding(@NonNull CardView first, @NonNull View second, @NonNull View third, @NonNull View fourth) {
        super(first, second, third, fourth);
    }
}
