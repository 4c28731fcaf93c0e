package included;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * The views of an included layout (the dashboard's header and bottom menu), stored in the
 * constructor's order: first is the include's root.
 */
public class IncludedBinding {
    @NonNull
    public final CardView first;

    @NonNull
    public final View second;

    @NonNull
    public final View third;

    @NonNull
    public final View fourth;

    public IncludedBinding(@NonNull CardView first, @NonNull View second, @NonNull View third, @NonNull View fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
