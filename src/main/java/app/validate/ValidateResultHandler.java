/*
 * One-argument Kotlin function that reacts to each UiState emitted for the validation screen.
 * Loading shows the activity's loading dialog, and Success or Failure dismisses it. On a
 * successful response that carries a user key, the key is stored under "pk" in SecurePrefs. The
 * handler then opens the profile or set-PIN screen, chosen by the response ACTION, and finishes
 * the activity. Error paths write to the activity's public binding (cvError, tvError), and most of
 * them reset its isFirstStep/isSecondStep fields.
 */
package app.validate;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.binding.ActivityValidateBinding;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_validate.ValidateActivity;
import com.garvolin.ppiwallet.network.models.response.RegistrationResponse;
import com.garvolin.ppiwallet.network.models.response.User;
import app.navigation.IntentNavigator;
import state.UiState;
import app.storage.SecurePrefs;

public final class ValidateResultHandler extends Lambda implements Function1 {
    public final ValidateActivity activity;

    public ValidateResultHandler(ValidateActivity validateActivity) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.activity = validateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a UiState fails here with ClassCastException.
        final UiState uiState = (UiState) obj;
        if (uiState instanceof UiState.Success) {
            this.activity.getDialogLoading().dismiss();
            Object data = uiState.data;
            RegistrationResponse registrationResponse = (RegistrationResponse) data;
            // Null data is ignored: the dialog is already dismissed, but no error or navigation
            // follows.
            if (registrationResponse != null) {
                ValidateActivity validateActivity = this.activity;
                if (registrationResponse.getSuccess()) {
                    if (registrationResponse.getUser_key() != null) {
                        registrationResponse.getData().getUser().getId();
                        Context applicationContext = validateActivity.getApplicationContext();
                        // getInstance is called with the application context before putString, and
                        // its return value is not used.
                        SecurePrefs.encryptedPrefs.getInstance(applicationContext);
                        // Navigation only happens once the user key has been stored
                        boolean saved = SecurePrefs.putString("pk", registrationResponse.getUser_key());
                        registrationResponse.getData().getUser();
                        // If the store reports failure, nothing more happens: no navigation, no
                        // error card, and the activity stays open.
                        if (saved) {
                            // ACTION "SET_PIN" goes to the profile screen. Any other value goes to
                            // the set-PIN screen together with the typed joining code and date of
                            // birth.
                            if (registrationResponse.getData().getACTION().equals("SET_PIN")) {
                                User user = registrationResponse.getData().getUser();
                                String action = registrationResponse.getData().getACTION();
                                IntentNavigator.startProfile(validateActivity, user, false, action);
                            } else {
                                User user = registrationResponse.getData().getUser();
                                String action = registrationResponse.getData().getACTION();
                                ActivityValidateBinding activityValidateBinding = validateActivity.binding;
                                // The joining code and date of birth are read from the inputs as
                                // they are now and passed on to the PIN screen.
                                String joiningCode = String.valueOf(activityValidateBinding.etJoiningCode.getText());
                                ActivityValidateBinding activityValidateBinding2 = validateActivity.binding;
                                String dob = String.valueOf(activityValidateBinding2.etDOB.getText());
                                IntentNavigator.startSetWalletPin(validateActivity, user, action, joiningCode, dob, false);
                            }
                            // Finishing after starting the next screen removes the validate screen
                            // from the back stack.
                            validateActivity.finish();
                        }
                    } else {
                        // This is a successful response without a user key. Here the step flags
                        // are left unchanged, unlike the other error paths.
                        String errorMessage = validateActivity.getString(R.string.user_not_found);
                        if (registrationResponse.getMessage() != null) {
                            errorMessage = registrationResponse.getMessage();
                        }
                        ActivityValidateBinding activityValidateBinding = validateActivity.binding;
                        activityValidateBinding.cvError.setVisibility(View.VISIBLE);
                        ActivityValidateBinding activityValidateBinding2 = validateActivity.binding;
                        activityValidateBinding2.tvError.setText(errorMessage);
                    }
                } else {
                    // A server message, when present, replaces the fallback string before it is
                    // shown in the error card.
                    String errorMessage = validateActivity.getString(R.string.something_went_wrong);
                    if (registrationResponse.getMessage() != null) {
                        errorMessage = registrationResponse.getMessage();
                    }
                    ActivityValidateBinding activityValidateBinding3 = validateActivity.binding;
                    activityValidateBinding3.cvError.setVisibility(View.VISIBLE);
                    ActivityValidateBinding activityValidateBinding4 = validateActivity.binding;
                    activityValidateBinding4.tvError.setText(errorMessage);
                    // A rejected response sends the flow back to its first step.
                    validateActivity.isFirstStep = true;
                    validateActivity.isSecondStep = false;
                }
            }
        } else if (uiState instanceof UiState.Failure) {
            this.activity.getDialogLoading().dismiss();
            ValidateActivity validateActivity2 = this.activity;
            String errorMessage = validateActivity2.getString(R.string.something_went_wrong);
            // The Failure state's own message wins over the generic fallback text.
            if (uiState.message != null) {
                errorMessage = uiState.message;
            }
            ActivityValidateBinding activityValidateBinding5 = this.activity.binding;
            activityValidateBinding5.cvError.setVisibility(View.VISIBLE);
            ActivityValidateBinding activityValidateBinding6 = this.activity.binding;
            activityValidateBinding6.tvError.setText(errorMessage);
            ValidateActivity validateActivity3 = this.activity;
            validateActivity3.isFirstStep = true;
            validateActivity3.isSecondStep = false;
        } else if (uiState instanceof UiState.Loading) {
            // Any UiState subclass other than these three falls through with no effect.
            this.activity.getDialogLoading().show();
        }
        // Unit is returned because Function1 must return an object.
        return Unit.INSTANCE;
    }
}
