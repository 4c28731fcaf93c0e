/*
 * Finds the QR scanner screen's five child views under one root and keeps them in a ViewBinding.
 * inflate builds the layout and hands its root to bind. bind looks up each child by id and throws
 * on the first one absent, so a binding exists only with all five views present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.garvolin.ppiwallet.R;

/**
 * The views of the QR scanner screen (layout activity_qr_code_scanner).
 */
public final class ScannerBinding implements ViewBinding {
    /**
     * Private, unlike the child views. getRoot is its only way out, as the ViewBinding interface
     * requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final CodeScannerView scannerView;

    @NonNull
    public final TextView tvGallery;

    private ScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                           @NonNull ImageView ivFlash, @NonNull ImageView ivHome,
                           @NonNull CodeScannerView scannerView, @NonNull TextView tvGallery) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.ivHome = ivHome;
        this.scannerView = scannerView;
        this.tvGallery = tvGallery;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached. Its layout_
        // attributes have no parent to apply to until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.activity_qr_code_scanner, null, false));
    }

    /**
     * The first view missing is named in the NullPointerException.
     */
    @NonNull
    public static ScannerBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.scannerView;
            CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.tvGallery;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            // Reached only once all five lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new ScannerBinding((FrameLayout) rootView, ivBack, ivFlash, ivHome, scannerView,
                    tvGallery);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
