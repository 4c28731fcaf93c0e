/*
 * Holds the registration screen's views as public final fields. The constructor sets each field
 * once and nothing reassigns it. The class looks up no views itself, so whoever builds it must
 * pass every view in the constructor's parameter order. Nothing here checks that a view belongs to
 * this screen.
 */
package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * The views of the registration screen (layout activity_validate), as ValidateActivity looks
 * them up.
 */
public final class ActivityValidateBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final CountryCodePicker countyCodePicker;

    @NonNull
    public final CardView cvDOB;

    @NonNull
    public final CardView cvError;

    @NonNull
    public final CardView cvFirstName;

    @NonNull
    public final CardView cvJoiningCode;

    @NonNull
    public final CardView cvLastName;

    @NonNull
    public final CardView cvMobile;

    @NonNull
    public final TextInputEditText etDOB;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etJoiningCode;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etMobile;

    /**
     * A nested binding for the header section. Its views are reached through it rather than
     * through fields of this class.
     */
    @NonNull
    public final ToolbarBinding lHeader;

    @NonNull
    public final TextView tvError;

    /**
     * The parameters follow the field order. Six of them are CardViews and five are
     * TextInputEditTexts, so passing two of one type in swapped order still compiles and wires a
     * field to the wrong view.
     */
    public ActivityValidateBinding(@NonNull NestedScrollView rootView, @NonNull Button btnGetStarted,
                                   @NonNull CountryCodePicker countyCodePicker, @NonNull CardView cvDOB, @NonNull CardView cvError,
                                   @NonNull CardView cvFirstName, @NonNull CardView cvJoiningCode, @NonNull CardView cvLastName,
                                   @NonNull CardView cvMobile, @NonNull TextInputEditText etDOB, @NonNull TextInputEditText etFirstName,
                                   @NonNull TextInputEditText etJoiningCode, @NonNull TextInputEditText etLastName,
                                   @NonNull TextInputEditText etMobile, @NonNull ToolbarBinding lHeader, @NonNull TextView tvError) {
        // @NonNull is only an annotation here. A null argument is stored as it is and fails later,
        // where the field is used.
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.countyCodePicker = countyCodePicker;
        this.cvDOB = cvDOB;
        this.cvError = cvError;
        this.cvFirstName = cvFirstName;
        this.cvJoiningCode = cvJoiningCode;
        this.cvLastName = cvLastName;
        this.cvMobile = cvMobile;
        this.etDOB = etDOB;
        this.etFirstName = etFirstName;
        this.etJoiningCode = etJoiningCode;
        this.etLastName = etLastName;
        this.etMobile = etMobile;
        this.lHeader = lHeader;
        this.tvError = tvError;
    }
}
