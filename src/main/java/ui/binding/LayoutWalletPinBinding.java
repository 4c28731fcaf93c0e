/*
 * Binds a layout of four text inputs to fields, checking them in order from editText1 to editText4
 * and failing on the first one absent. The root must be a FrameLayout. It fills both the container
 * and rootView fields, so when the binding is built by bind the two fields refer to the same view.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.idfcfirst.upiwallet.R;

import androidx.viewbinding.ViewBindings;

/**
 * The views of one row of four PIN boxes (layout layout_wallet_pin); its root is held as both
 * container and rootView.
 */
public final class LayoutWalletPinBinding {
    public final FrameLayout container;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final FrameLayout rootView;

    /**
     * Stores the views as passed; bind passes the row's root as both container and rootView.
     */
    public LayoutWalletPinBinding(@NonNull FrameLayout container,
                                  @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
                                  @NonNull EditText editText4, @NonNull FrameLayout rootView) {
        this.container = container;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutWalletPinBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception after the block names the missing view.
        int id;
        missingId:
        {
            id = R.id.editText1;
            // Each lookup returns null when no view under rootView carries the id, and that null
            // jumps out of the labelled block.
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.editText3;
            EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.editText4;
            EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            // The cast happens only after all four inputs are found; a root that is not a
            // FrameLayout throws ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            return new LayoutWalletPinBinding(
                    container, firstInput, secondInput, thirdInput, fourthInput, container);
        }
        // Reached only through a break; for example, if editText3 is absent, the message names the
        // editText3 resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
