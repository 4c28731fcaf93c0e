package app.validate;

import activitycallback.ActivityInjectionCallback;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

/**
 * Injects dependencies into the activity once its context is available.
 */
public final class ValidateActivityInjector implements ActivityInjectionCallback {
    public final InjectableValidateActivity activity;

    @Override
    public final void inject() {
        // The injected flag makes repeated callbacks do nothing.
        if (activity.injected) return;

        activity.injected = true;
        ValidateListener appInject = (ValidateListener) activity.generatedComponent();
        appInject.onValidate((ValidateActivity) activity);
    }

    public ValidateActivityInjector(InjectableValidateActivity activity) {
        this.activity = activity;
    }
}
