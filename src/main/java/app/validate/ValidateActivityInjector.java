/*
 * Performs injection on the validate activity once. It sets the injected flag before injecting, so
 * a repeated callback returns early, and the cast requires the activity to be a ValidateActivity.
 */
package app.validate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

public final class ValidateActivityInjector implements OnContextAvailableListener {
    public final InjectableValidateActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) return;

        activity.injected = true;
        ValidateInjector appInject = (ValidateInjector) activity.generatedComponent();
        appInject.inject((ValidateActivity) activity);
    }

    public ValidateActivityInjector(InjectableValidateActivity activity) {
        this.activity = activity;
    }
}
