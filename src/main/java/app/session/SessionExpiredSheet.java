/*
 * Bottom sheet that tells the user the session has expired and reports the choice back through
 * SessionExpiredListener. onCreateView inflates the layout, binds its five required views into a
 * ConfigHolder, and fills the title and body from the arguments. onViewCreated then attaches the
 * click handlers to that binding. The caller must set listener before the sheet can be cancelled,
 * and getBinding only works after onCreateView has run.
 */
package app.session;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import actionhandlers.LoginAgainClickListener;

import clickhandlers.SessionCrossClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ConfigHolder;

public final class SessionExpiredSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public ConfigHolder binding;
    /**
     * Assigned by the host before show; onCancel throws if it is still null.
     */
    public SessionExpiredListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.idfcfirst.upiwallet.R.layout.bottom_sheet_session_expired, container, false);
        // missingId always holds the ID being looked up next, so when a lookup returns null the
        // exception below names that view. Example: if tvBody is absent, the chain stops with
        // missingId set to tvBody's ID.
        int missingId = com.idfcfirst.upiwallet.R.id.btnLoginAgain;
        TextView loginButton = (TextView) ViewBindings.findChildViewById(view, com.idfcfirst.upiwallet.R.id.btnLoginAgain);
        if (loginButton != null) {
            // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
            FrameLayout root = (FrameLayout) view;
            missingId = com.idfcfirst.upiwallet.R.id.ivCross;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, com.idfcfirst.upiwallet.R.id.ivCross);
            if (closeIcon != null) {
                missingId = com.idfcfirst.upiwallet.R.id.ivError;
                ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(view, com.idfcfirst.upiwallet.R.id.ivError);
                if (errorIcon != null) {
                    missingId = com.idfcfirst.upiwallet.R.id.tvBody;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, com.idfcfirst.upiwallet.R.id.tvBody);
                    if (bodyText != null) {
                        missingId = com.idfcfirst.upiwallet.R.id.tvHeader;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(view, com.idfcfirst.upiwallet.R.id.tvHeader);
                        if (headerText != null) {
                            // The root is passed twice to the holder, and the last argument sets
                            // its kind to 1.
                            this.binding = new ConfigHolder(root, loginButton, root, closeIcon, errorIcon, bodyText, headerText, 1);

                            BaseBundle args = getArguments();
                            // Without arguments both title and body are null, so the text views
                            // end up empty.
                            final String title = args != null ? args.getString("title") : null;
                            BaseBundle args1 = getArguments();
                            final String body = args1 != null ? args1.getString("body") : null;
                            ((TextView) getBinding().secondAmount).setText(title);
                            ((TextView) getBinding().firstAmount).setText(body);

                            ConfigHolder holder = getBinding();
                            // Both the 0 case and the default return firstContainer, so every kind
                            // yields the same root view.
                            switch (holder.kind) {
                                case 0:
                                default:
                                    return (FrameLayout) holder.firstContainer;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups failed; getResourceName turns the ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so getBinding already holds the bound views when the listeners
        // are attached.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) getBinding().firstIcon).setOnClickListener(new SessionCrossClickListener(3, this));
        ((TextView) getBinding().firstLabel).setOnClickListener(new LoginAgainClickListener(1, this));
    }

    public final ConfigHolder getBinding() {
        ConfigHolder configHolder = binding;
        if (configHolder != null) {
            return configHolder;
        }
        // Throws if called before onCreateView has built the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancelling the sheet, such as by back press or by touching outside it, is reported as
        // onExit.
        SessionExpiredListener sessionExpiredListener = listener;
        if (sessionExpiredListener != null) {
            sessionExpiredListener.onExit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    public interface SessionExpiredListener {
        void onContinue();

        void onExit();
    }
}
