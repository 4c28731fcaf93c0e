/*
 * Binds a toolbar layout's views through bind or through two constructors whose roots differ. bind
 * looks up the back icon, cross icon and parent layout in that order, throws naming the first
 * missing id, and stores the FrameLayout root as both rootView and container. The second
 * constructor maps its arguments to unrelated fields: its ConstraintLayout root goes to
 * layoutParent, its title TextView to rootView and its subtitle TextView to crossIcon.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idfcfirst.upiwallet.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    /**
     * Typed View because the second constructor puts a TextView here.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView backIcon;

    /**
     * Typed View because the second constructor puts a TextView here, while bind puts an
     * ImageView.
     */
    @NonNull
    public final View crossIcon;

    @NonNull
    public final ConstraintLayout layoutParent;

    /**
     * Object because it holds a FrameLayout or a LayoutWalletPinBinding.
     */
    @NonNull
    public final Object container;

    public ToolbarBinding(@NonNull FrameLayout rootView,
                          @NonNull ImageView backIcon, @NonNull ImageView crossIcon,
                          @NonNull ConstraintLayout layoutParent, @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.crossIcon = crossIcon;
        this.layoutParent = layoutParent;
        this.container = container;
    }

    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTxt, @NonNull ImageView backClick, @NonNull LayoutWalletPinBinding main,
                          @NonNull TextView subTitleTxt) {
        this.layoutParent = rootView;
        this.rootView = titleTxt;
        this.backIcon = backClick;
        this.container = main;
        this.crossIcon = subTitleTxt;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message after the block names the missing view.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = R.id.lParent;
            ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            // The cast runs only after all three views are found, and throws ClassCastException
            // for a root that is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            return new ToolbarBinding(
                    container, backIcon,
                    crossIcon,
                    layoutParent,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
