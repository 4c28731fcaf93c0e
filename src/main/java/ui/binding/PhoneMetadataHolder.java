package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.idfcfirst.upiwallet.R;

import androidx.viewbinding.ViewBindings;

/**
 * The views of one row of four PIN boxes. The Object-typed fields hold them by position (see the
 * constructor).
 */
public final class PhoneMetadataHolder {
    public final Object metadataPath;
    public final Object shortNumberPath;
    public final Object metadataLoader;
    public final Object metadataCache;
    public final Object alternateFormatsCache;
    public final Object alternateFormatsPath;
    /**
     * The same row views under the names the PIN screen reads; set only by the view constructor.
     */
    public FrameLayout rootView;
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public EditText editText4;

    /**
     * Maps by position: the container goes to metadataPath, the four inputs fill the next four
     * fields in order, and root goes to alternateFormatsPath.
     */
    public PhoneMetadataHolder(@NonNull FrameLayout container,
                               @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
                               @NonNull EditText fourthInput, @NonNull FrameLayout root) {
        this.metadataPath = container;
        this.shortNumberPath = firstInput;
        this.metadataLoader = secondInput;
        this.metadataCache = thirdInput;
        this.alternateFormatsCache = fourthInput;
        this.alternateFormatsPath = root;
        this.rootView = root;
        this.editText1 = firstInput;
        this.editText2 = secondInput;
        this.editText3 = thirdInput;
        this.editText4 = fourthInput;
    }

    /**
     * Needs editText1 to editText4, checked in that order. The first one missing is named in the
     * NullPointerException.
     */
    @NonNull
    public static PhoneMetadataHolder bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.editText1;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.editText3;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.editText4;
            EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws. The same object is passed as
            // both container and root.
            FrameLayout container = (FrameLayout) rootView;

            return new PhoneMetadataHolder(
                    container, firstInput, secondInput, thirdInput, fourthInput, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
