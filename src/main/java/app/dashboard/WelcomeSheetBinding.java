/*
 * Holds the welcome sheet's views as typed fields so code can reach them without looking them up
 * by id. The constructor only stores the eight references it receives.
 */
package app.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The welcome sheet's views (layout bottom_sheet_welocome_dialog); the root is held twice, as
 * rootView and as llParent.
 */
public final class WelcomeSheetBinding {
    /**
     * Only the root is typed as LinearLayout. The other seven are plain View, so code must cast
     * them to use widget-specific methods.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View btnDone;
    @NonNull
    public final View ivCross;
    @NonNull
    public final View ivHappyFace;
    @NonNull
    public final View ivLogoFull;
    @NonNull
    public final View llParent;
    @NonNull
    public final View scrollView4;
    @NonNull
    public final View tvTermCond;

    public WelcomeSheetBinding(@NonNull LinearLayout rootView, @NonNull View btnDone, @NonNull View ivCross, @NonNull View ivHappyFace, @NonNull View ivLogoFull, @NonNull View llParent,
                               @NonNull View scrollView4, @NonNull View tvTermCond) {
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
