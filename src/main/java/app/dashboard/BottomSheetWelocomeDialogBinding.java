package app.dashboard;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * The views of the welcome sheet (layout bottom_sheet_welocome_dialog), looked up by
 * WelcomeBottomSheet.
 */
public final class BottomSheetWelocomeDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivHappyFace;

    @NonNull
    public final ImageView ivLogoFull;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final NestedScrollView scrollView4;

    @NonNull
    public final TextView tvTermCond;

    public BottomSheetWelocomeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull ImageView ivCross,
                                            @NonNull ImageView ivHappyFace, @NonNull ImageView ivLogoFull, @NonNull LinearLayout llParent,
                                            @NonNull NestedScrollView scrollView4, @NonNull TextView tvTermCond) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ivCross = ivCross;
        this.ivHappyFace = ivHappyFace;
        this.ivLogoFull = ivLogoFull;
        this.llParent = llParent;
        this.scrollView4 = scrollView4;
        this.tvTermCond = tvTermCond;
    }
}
