/*
 * Bottom sheet that inflates its layout, checks that the retry button, cross icon, error icon,
 * body and header views all exist, and keeps them in a ConfigHolder that getBinding returns. The
 * header and body text come from the "title" and "body" arguments, so callers set arguments before
 * showing it. Once the view exists, the cross icon and retry button get their click listeners;
 * binding is only usable from onCreateView onward.
 */
package app.qrscan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import actions.RetryScanClickListener;

import clicks.QrValidationCrossClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.idfcfirst.upiwallet.R;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ConfigHolder;

import androidx.viewbinding.ViewBindings;

/**
 * Bottom sheet showing a QR validation message with a title and a body.
 */
public final class QrValidationSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_INT = 0;

    public interface ValidationCallback {
        void onResult(boolean isValid);
    }

    public ConfigHolder binding;
    public ValidationCallback listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.bottom_sheet_qr_code_validation, container, false);
        // Id reported when a required view is missing
        int missingId = R.id.btnRetryScan;
        // Views are looked up in a fixed order (retry, cross, error, body, header) and missingId
        // is advanced just before each lookup, so the first absent view is the one named in the
        // exception; e.g. a layout without ivError throws with that id's full resource name.
        TextView retryButton = (TextView) ViewBindings.findChildViewById(view, R.id.btnRetryScan);
        if (retryButton != null) {
            // Throws ClassCastException if the layout's root is not a FrameLayout.
            FrameLayout layout = (FrameLayout) view;
            missingId = R.id.ivCross;
            ImageView crossIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCross);
            if (crossIcon != null) {
                missingId = R.id.ivError;
                ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivError);
                if (errorIcon != null) {
                    missingId = R.id.tvBody;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBody);
                    if (bodyText != null) {
                        missingId = R.id.tvHeader;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                        if (headerText != null) {
                            this.binding = new ConfigHolder(layout, retryButton, layout, crossIcon, errorIcon, bodyText, headerText, 0);
                            // With arguments null, title and body stay null and both text views are
                            // cleared.
                            String initialTitle = getArguments() != null ? getArguments().getString("title") : null;
                            String initialBody = getArguments() != null ? getArguments().getString("body") : null;

                            ((TextView) getBinding().secondAmount).setText(initialTitle);
                            ((TextView) getBinding().firstAmount).setText(initialBody);
                            ConfigHolder holder = getBinding();
                            FrameLayout root;
                            // Both branches return firstContainer, so the result does not depend
                            // on kind.
                            switch (holder.kind) {
                                case 0:
                                    root = (FrameLayout) holder.firstContainer;
                                    break;
                                default:
                                    root = (FrameLayout) holder.firstContainer;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the fragment gets no view in that case.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView has returned, so binding is set here.
        Intrinsics.checkNotNullParameter(view, "view");
        // Cross click
        ((ImageView) getBinding().firstIcon).setOnClickListener(new QrValidationCrossClickListener(5, this));

        // Retry button
        ((TextView) getBinding().firstLabel).setOnClickListener(new RetryScanClickListener(5, this));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored the
     * holder, or if that method threw on a missing view.
     */
    public final ConfigHolder getBinding() {
        ConfigHolder current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
