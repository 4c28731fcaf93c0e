package app.validate;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.binding.ActivityValidateBinding;

/**
 * Receives the picked date as a string and puts it in the date of birth field. Returns Unit,
 * since the function has no result.
 */
public final class DatePickedHandler extends Lambda implements Function1 {
    public final ValidateActivity activity;

    public DatePickedHandler(ValidateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        ActivityValidateBinding binding = activity.binding;
        binding.etDOB.setText(it);
        return Unit.INSTANCE;
    }
}
