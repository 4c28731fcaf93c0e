/*
 * Reacts to each UI state of the joining code check on the validate screen. Loading shows the
 * dialog, failure hides it and shows the error card, and success inspects the server response. A
 * successful validation hides the code and date of birth cards, reveals the name and mobile
 * fields, and fills in and locks any non-blank values returned. The response code USER.ERROR.001
 * instead moves straight to the second step and submits the registration, and any other
 * unsuccessful response shows its message or a generic one.
 */
package app.validate;

import android.text.InputFilter;
import android.view.View;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_validate.ValidateActivity;
import com.garvolin.ppiwallet.network.models.response.JoiningCodeValidation;
import com.garvolin.ppiwallet.network.models.response.JoiningCodeValidationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import state.UiState;

import app.storage.EncryptedPrefs;

import ui.binding.ActivityValidateBinding;

public final class JoiningCodeValidationHandler extends Lambda implements Function1 {
    public final ValidateActivity activity;

    public JoiningCodeValidationHandler(ValidateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        UiState state = (UiState) value;
        // Failure, Loading and Success are tested in turn; a state of any other type is ignored,
        // and Unit is still returned.
        if (state instanceof UiState.Failure) {
            activity.getDialogLoading().dismiss();
            ValidateActivity current = activity;
            String message = current.getString(R.string.something_went_wrong);
            String stateMessage = state.message;
            if (stateMessage != null) {
                message = stateMessage;
            }
            ActivityValidateBinding errorBinding = activity.binding;
            errorBinding.cvError.setVisibility(View.VISIBLE);
            errorBinding = activity.binding;
            errorBinding.tvError.setText(message);
        } else if (state instanceof UiState.Loading) {
            activity.getDialogLoading().show();
        } else if (state instanceof UiState.Success) {
            // The dialog is dismissed before the data check, so a null response only closes it and
            // changes nothing else.
            activity.getDialogLoading().dismiss();
            Object data = state.data;
            JoiningCodeValidationResponse validationResponse = (JoiningCodeValidationResponse) data;
            if (validationResponse != null) {
                ValidateActivity activity = this.activity;
                boolean success = validationResponse.getSuccess();
                Unit onValidate = null;
                if (success) {
                    // Cleared only where the screen moves on: here and on USER.ERROR.001.
                    activity.isFirstStep = false;
                    EncryptedPrefs sharedPrefs = activity.encryptedPrefs;
                    // Stores false under this key, whereas the USER.ERROR.001 branch stores true.
                    sharedPrefs.putBoolean("is_welcome_message_shown", false);
                    ActivityValidateBinding binding = activity.binding;
                    // Switches the screen from code entry to the personal details fields.
                    binding.cvJoiningCode.setVisibility(View.GONE);
                    binding = activity.binding;
                    binding.cvDOB.setVisibility(View.GONE);
                    binding = activity.binding;
                    binding.cvFirstName.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    binding.cvLastName.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    binding.cvMobile.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    // All three fields start editable; each value returned below can then lock its
                    // own field.
                    binding.etFirstName.setEnabled(true);
                    binding = activity.binding;
                    binding.etLastName.setEnabled(true);
                    binding = activity.binding;
                    binding.etMobile.setEnabled(true);
                    JoiningCodeValidation joiningCode = validationResponse.getJoiningCodeValidation();
                    if (joiningCode != null) {
                        String first_name = joiningCode.getFirst_name();
                        if (first_name != null) {
                            binding = activity.binding;
                            // The field stays editable only when the returned name is blank. A
                            // non-blank name is filled in and locked, and a null name leaves the
                            // field editable as set above.
                            binding.etFirstName.setEnabled(StringsKt.isBlank(first_name));
                            if (!StringsKt.isBlank(first_name)) {
                                binding = activity.binding;
                                binding.etFirstName.setText(first_name);
                            }
                        }
                    }

                    // Each field rereads the validation object, so a null object leaves all three
                    // fields editable from the step above.
                    JoiningCodeValidation lastNameValidation = validationResponse.getJoiningCodeValidation();
                    if (lastNameValidation != null) {
                        String last_name = lastNameValidation.getLast_name();
                        if (last_name != null) {
                            binding = activity.binding;
                            binding.etLastName.setEnabled(StringsKt.isBlank(last_name));
                            if (!StringsKt.isBlank(last_name)) {
                                binding = activity.binding;
                                binding.etLastName.setText(last_name);
                            }
                        }
                    }

                    JoiningCodeValidation mobileValidation = validationResponse.getJoiningCodeValidation();
                    if (mobileValidation != null) {
                        String mobile = mobileValidation.getMobile();
                        if (mobile != null) {
                            binding = activity.binding;
                            binding.etMobile.setEnabled(StringsKt.isBlank(mobile));
                            if (!StringsKt.isBlank(mobile)) {
                                binding = activity.binding;
                                binding.countyCodePicker.setVisibility(View.GONE);
                                binding = activity.binding;
                                // The length limit equals the returned number's length, so a
                                // ten-digit number limits the field to ten characters, and the
                                // country code picker is hidden.
                                InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(mobile.length())};
                                binding.etMobile.setFilters(filterArray);
                                binding = activity.binding;
                                binding.etMobile.setText(mobile);
                            } else {
                                binding = activity.binding;
                                binding.etMobile.setEnabled(true);
                                binding = activity.binding;
                                binding.countyCodePicker.setVisibility(View.VISIBLE);
                                binding = activity.binding;
                                InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(20)};
                                binding.etMobile.setFilters(filterArray);
                            }
                            // Marks the mobile field as configured so the fallback below is
                            // skipped. It stays null when either the validation object or its
                            // mobile value is null.
                            onValidate = Unit.INSTANCE;
                        }
                    }

                    // No mobile number came back, so the field stays editable
                    if (onValidate == null) {
                        binding = activity.binding;
                        binding.etMobile.setEnabled(true);
                        binding = activity.binding;
                        binding.countyCodePicker.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(20)};
                        binding.etMobile.setFilters(filterArray);
                    }

                    JoiningCodeValidation amountValidation = validationResponse.getJoiningCodeValidation();
                    if (amountValidation != null) {
                        String amount = amountValidation.getAmount();
                        if (amount != null && !StringsKt.isBlank(activity.referralCode)) {
                            activity.referralCode = amount;
                        }
                    }
                } else if (StringsKt.equals(((JoiningCodeValidationResponse) state.data).getRc(), "USER.ERROR.001", false)) {
                    // Skips the personal details step: both step flags move on, the welcome key
                    // stores true, and the registration is submitted at once.
                    activity.isFirstStep = false;
                    activity.isSecondStep = true;

                    EncryptedPrefs sharedPrefs = activity.encryptedPrefs;

                    sharedPrefs.putBoolean("is_welcome_message_shown", true);
                    activity.submitRegister();
                } else {
                    // Any other code shows the response message in the error card, or the generic
                    // text when that message is null.
                    String message = activity.getString(R.string.something_went_wrong);

                    if (((JoiningCodeValidationResponse) state.data).getMessage() != null) {
                        message = ((JoiningCodeValidationResponse) state.data).getMessage();
                    }

                    ActivityValidateBinding b = activity.binding;

                    b.cvError.setVisibility(View.VISIBLE);
                    b = activity.binding;

                    b.tvError.setText(message);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
