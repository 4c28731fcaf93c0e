/*
 * Bottom sheet that inflates its layout, builds a WelcomeSheetBinding by hand from the required
 * child views, and then wires the close icon and the done button to click handlers. onCreateView
 * must run first because onViewCreated reads the binding it stores. If any required child is
 * absent, view creation fails with an exception naming the missing view's resource.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.WelcomeDoneClickListener;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import clicks.ClickDispatcher;
import com.idfcfirst.upiwallet.R;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public WelcomeSheetBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the container adds it.
        View view = inflater.inflate(R.layout.bottom_sheet_welocome_dialog, container, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first child that was not found.
        int id = R.id.btnDone;
        TextView btnDone = (TextView) ViewBindings.findChildViewById(view, R.id.btnDone);
        if (btnDone != null) {
            id = R.id.ivCross;
            ImageView ivCross = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCross);
            if (ivCross != null) {
                id = R.id.ivHappyFace;
                ImageView ivHappyFace = (ImageView) ViewBindings.findChildViewById(view, R.id.ivHappyFace);
                if (ivHappyFace != null) {
                    id = R.id.ivLogoFull;
                    ImageView ivLogoFull = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogoFull);
                    if (ivLogoFull != null) {
                        // The root LinearLayout fills two binding slots: the root and the layout
                        // itself.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.scrollView4;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView4);
                        if (scrollView != null) {
                            id = R.id.tvTermCond;
                            TextView tvTermCond = (TextView) ViewBindings.findChildViewById(view, R.id.tvTermCond);
                            if (tvTermCond != null) {
                                this.binding = new WelcomeSheetBinding(root, btnDone, ivCross, ivHappyFace, ivLogoFull, root, scrollView, tvTermCond);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing scrollView4 leaves id
        // at that resource, and its full resource name goes into the message.
        NullPointerException th = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw th;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses the binding set by onCreateView; if it has not run, binding is null and the listener setup
        // throws.
        Intrinsics.checkNotNullParameter(view, "view");
        // requireActivity throws IllegalStateException if the fragment is not attached, before any
        // listener is set.
        requireActivity();
        ((ImageView) this.binding.ivCross).setOnClickListener(new ClickDispatcher(4, this));
        ((TextView) this.binding.btnDone).setOnClickListener(new WelcomeDoneClickListener(2, this));
    }
}
