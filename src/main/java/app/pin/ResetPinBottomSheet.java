/*
 * Shows a reset-PIN bottom sheet whose title and body come from the fragment arguments "title" and
 * "body". onCreateView inflates the layout, checks that five child views exist and keeps them in a
 * HeaderBinding. onViewCreated then uses that binding to attach two click listeners, so getBinding
 * works only after onCreateView has run. Cancelling the dialog is reported to listener, which a
 * caller must assign beforehand.
 */
package app.pin;

import actions.ResetPinCrossClickListener;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.idfcfirst.upiwallet.R;

import handlers.ResetPinDoneClickListener;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.HeaderBinding;

import androidx.viewbinding.ViewBindings;

public final class ResetPinBottomSheet extends BottomSheetDialogFragment {

    public static final int INITIAL_ID = 0;

    public HeaderBinding binding;

    /**
     * Must be set before the sheet can be cancelled; onCancel throws when it is null.
     */
    public DismissListener listener;
    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.bottom_sheet_reset_pin, container, false);

        // id always holds the view currently being looked up, so a missing child names its own
        // resource in the exception at the end.
        int id = R.id.btnDone;
        TextView btnDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnDone);
        if (btnDone != null) {
            // The root is cast to FrameLayout only once the first child is found, and it is passed
            // to the binding twice.
            FrameLayout root = ( FrameLayout) rootView;

            id = R.id.ivCross;
            ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCross);

            if (ivCross != null) {
                id = R.id.ivSuccess;
                ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSuccess);

                if (ivSuccess != null) {
                    id = R.id.tvBody;
                    TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBody);

                    if (tvBody != null) {
                        id = R.id.tvHeader;
                        TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeader);

                        if (tvHeader != null) {

                            binding = new HeaderBinding(root, btnDone, root, ivCross, ivSuccess, tvBody, tvHeader);


                            // Missing arguments or keys give null text rather than a failure.
                            BaseBundle arguments = getArguments();
                            String titleText = arguments != null ? arguments.getString("title") : null;

                            arguments = getArguments();
                            String bodyText = arguments != null ? arguments.getString("body") : null;

                            ((TextView) getBinding().layoutParent).setText(titleText);
                            ((TextView) getBinding().crossButton).setText(bodyText);

                            return (FrameLayout) getBinding().rootView;
                        }
                    }
                }
            }
        }

        // Reached whenever any of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each listener receives this fragment and a fixed code: 8 for backButton and 9 for
        // titleView.
        getBinding().backButton.setOnClickListener(new ResetPinCrossClickListener(8, this));

        getBinding().titleView.setOnClickListener(new ResetPinDoneClickListener(9, this));
    }

    public final HeaderBinding getBinding() {
        HeaderBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }

        // Throws when called before onCreateView has stored the binding; the trailing throw is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // A cancel is reported through onDismiss, and an unassigned listener turns the cancel into
        // an exception.
        DismissListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
