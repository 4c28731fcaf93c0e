/*
 * Keeps final references to the status header's views, rooted at a frame layout; the payment
 * status binding holds one of these in its lHeader field. The constructor just stores each
 * argument.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the payment status header include (layout_rzp_status_header).
 */
public final class StatusHeaderBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ConstraintLayout lParent;

    @NonNull
    public final FrameLayout statusHeader;

    @NonNull
    public final TextView tvErrorMessage;

    /**
     * Three ImageViews and two FrameLayouts share types, so the arguments must follow the field
     * order, or views get swapped with no compile error.
     */
    public StatusHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2, @NonNull ImageView ivBack,
                         @NonNull ImageView ivCross, @NonNull ImageView ivStatus, @NonNull ConstraintLayout lParent,
                         @NonNull FrameLayout statusHeader, @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.ivBack = ivBack;
        this.ivCross = ivCross;
        this.ivStatus = ivStatus;
        this.lParent = lParent;
        this.statusHeader = statusHeader;
        this.tvErrorMessage = tvErrorMessage;
    }
}
