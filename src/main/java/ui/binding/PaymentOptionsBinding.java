/*
 * Holds the views of a screen with a submit button, four radio options in a radio group, and a
 * nested header binding. The header's own views are reached through header rather than copied
 * here.
 */
package ui.binding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class PaymentOptionsBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button submitButton;

    /**
     * A nested binding whose own fields give the back, contact, cross and title views of the
     * header.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionFour;

    @NonNull
    public final RadioGroup optionGroup;

    public PaymentOptionsBinding(@NonNull RelativeLayout rootLayout,
                                 @NonNull Button submitButton, @NonNull HeaderBinding header, @NonNull RadioButton optionOne,
                                 @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree, @NonNull RadioButton optionFour,
                                 @NonNull RadioGroup optionGroup) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.header = header;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionGroup = optionGroup;
    }

    /** The root view, under the name the dispute screen uses. */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
