/*
 * Binds a header layout's views to fields in one of two ways: through bind, which looks up the
 * children under a FrameLayout root, or through three constructors for roots of different types.
 * bind checks each required view in a fixed order and throws on the first one missing, naming it
 * by its resource name. Several fields use broad types (ViewGroup, View) so one class can hold the
 * FrameLayout, CoordinatorLayout, ConstraintLayout and TextView values the constructors pass.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.idfcfirst.upiwallet.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView contactButton;

    /**
     * Typed View because the first constructor passes an ImageView and the other two pass a
     * TextView.
     */
    @NonNull
    public final View crossButton;

    /**
     * Holds a ConstraintLayout in the first constructor and a TextView in the other two.
     */
    @NonNull
    public final View layoutParent;

    /**
     * Holds a FrameLayout or a LinearLayout; bind stores the root itself here as well as in
     * rootView.
     */
    @NonNull
    public final ViewGroup headerContainer;

    @NonNull
    public final TextView titleView;

    public HeaderBinding(@NonNull FrameLayout rootView,
                         @NonNull ImageView backButton, @NonNull ImageView contactButton,
                         @NonNull ImageView crossButton, @NonNull ConstraintLayout layoutParent, @NonNull FrameLayout headerContainer, @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contactButton = contactButton;
        this.crossButton = crossButton;
        this.layoutParent = layoutParent;
        this.headerContainer = headerContainer;
        this.titleView = titleView;
    }

    public HeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView, @NonNull FrameLayout headerContainer, @NonNull ImageView backButton,
                         @NonNull ImageView contactButton, @NonNull TextView crossButton, @NonNull TextView layoutParent) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.headerContainer = headerContainer;
        this.backButton = backButton;
        this.contactButton = contactButton;
        this.crossButton = crossButton;
        this.layoutParent = layoutParent;
    }

    public HeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleView, @NonNull ImageView backButton, @NonNull ImageView contactButton,
                         @NonNull LinearLayout headerContainer, @NonNull TextView crossButton, @NonNull TextView layoutParent) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.contactButton = contactButton;
        this.headerContainer = headerContainer;
        this.crossButton = crossButton;
        this.layoutParent = layoutParent;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            // findChildViewById returns null when no view under rootView has the id, and that null
            // breaks out of the labelled block.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivContactUs;
            ImageView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
            if (crossButton == null) {
                break missingId;
            }

            id = R.id.lParent;
            ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            // The cast runs only after the first four views are found, and throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.tvHeaderTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is passed as both rootView and headerContainer.
            return new HeaderBinding(frameLayout, backButton, contactButton, crossButton, layoutParent, frameLayout, titleView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // for example, a missing title reports the tvHeaderTitle entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
