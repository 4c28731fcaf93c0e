package app.validate;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

import function.UnaryFunction;

import lambda.LambdaBase;

import ui.binding.ActivityValidateBinding;

import unit.VoidResult;

/**
 * Receives the picked date as a string and puts it in the date of birth field. Returns VoidResult,
 * since the function has no result.
 */
public final class DatePickedHandler extends LambdaBase implements UnaryFunction {
    public final ValidateActivity activity;

    public DatePickedHandler(ValidateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        ActivityValidateBinding binding = activity.binding;
        binding.dateOfBirthInput.setText(it);
        return VoidResult.INSTANCE;
    }
}
