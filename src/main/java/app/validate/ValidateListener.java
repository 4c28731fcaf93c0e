package app.validate;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

public interface ValidateListener {

    /**
     * Called with the validation screen. Nothing is returned.
     */
    void onValidate(ValidateActivity validateActivity);
}
