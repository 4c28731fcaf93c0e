/*
 * Handles two click actions on the set-wallet-PIN screen, chosen by caseId. Case 0 reads the
 * four-digit PIN and its re-entry from the activity's binding and validates them in a fixed order.
 * It then either reports the first failure or builds an encrypted transaction record and launches
 * SubmitPinJob in the view model's scope. Any other caseId restarts the screen with the
 * RECLAIM_WITH_RESET action. All state, including binding, user, joiningCode, dob, action and
 * recoveryMode, is read from the activity at click time, so the listener keeps nothing beyond its
 * two fields.
 */
package app.pin;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.navigation.IntentNavigator;
import app.storage.SecurityUtil;
import app.ui.TransactionRecord;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletViewModel;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.SetPINPayload;
import com.garvolin.ppiwallet.network.models.request.SetPinRequest;
import com.garvolin.ppiwallet.network.models.response.User;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.snackbar.SnackBarMessage;

import kotlin.text.StringsKt;

import kotlin.Pair;

import ui.binding.ActivitySetWalletPinBinding;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SetPinClickListener implements View.OnClickListener {

    /**
     * 0 selects the validate-and-submit path; any other value selects the navigation path.
     */
    public final int caseId;
    public final SetWalletPinActivity activity;

    public SetPinClickListener(SetWalletPinActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                // Every binding read repeats the non-null check, so a click that arrives after the
                // binding is cleared throws.
                SetWalletPinActivity activity = this.activity;
                ActivitySetWalletPinBinding binding1 = activity.binding;
                Intrinsics.checkNotNull(binding1);
                View cvError = binding1.cvError;
                Intrinsics.checkNotNullExpressionValue(cvError, "binding.cvError");

                // An error left over from the last attempt is hidden, with INVISIBLE keeping its
                // space.
                boolean isErrorVisible = cvError.getVisibility() == View.VISIBLE;
                if (isErrorVisible) {
                    ActivitySetWalletPinBinding binding2 = activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.cvError.setVisibility(View.INVISIBLE);
                }
                ActivitySetWalletPinBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                String pinDigit1 = String.valueOf(((EditText) binding2.layoutWalletPin.editText1).getText());
                ActivitySetWalletPinBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                String pinDigit2 = String.valueOf(((EditText) binding3.layoutWalletPin.editText2).getText());
                ActivitySetWalletPinBinding binding4 = activity.binding;
                Intrinsics.checkNotNull(binding4);
                String pinDigit3 = String.valueOf(((EditText) binding4.layoutWalletPin.editText3).getText());
                ActivitySetWalletPinBinding binding5 = activity.binding;
                Intrinsics.checkNotNull(binding5);
                // The four fields are joined in order, and an empty field just shortens the
                // result, which the length check below then catches; "1", "2", "", "4" becomes
                // "124".
                String walletPin = pinDigit1 + pinDigit2 + pinDigit3 + ((EditText) binding5.layoutWalletPin.editText4).getText();

                ActivitySetWalletPinBinding binding6 = activity.binding;
                Intrinsics.checkNotNull(binding6);
                View reWalletParent = (FrameLayout) binding6.layoutReWalletPin.rootView;
                Intrinsics.checkNotNullExpressionValue(reWalletParent, "binding.layoutReWalletPin.parentPin");

                // When the re-entry row is not visible, the re-typed PIN is built from the first
                // row itself, so the match check below always passes in that mode.
                boolean isReWalletVisible = reWalletParent.getVisibility() == View.VISIBLE;
                String reWalletPin;

                if (isReWalletVisible) {
                    StringBuilder sb = new StringBuilder();
                    ActivitySetWalletPinBinding binding7 = activity.binding;
                    Intrinsics.checkNotNull(binding7);
                    sb.append((Object) ((EditText) binding7.layoutReWalletPin.editText1).getText());
                    ActivitySetWalletPinBinding binding8 = activity.binding;
                    Intrinsics.checkNotNull(binding8);
                    sb.append((Object) ((EditText) binding8.layoutReWalletPin.editText2).getText());
                    ActivitySetWalletPinBinding binding9 = activity.binding;
                    Intrinsics.checkNotNull(binding9);
                    sb.append((Object) ((EditText) binding9.layoutReWalletPin.editText3).getText());
                    ActivitySetWalletPinBinding binding10 = activity.binding;
                    Intrinsics.checkNotNull(binding10);
                    reWalletPin = sb.append((Object) ((EditText) binding10.layoutReWalletPin.editText4).getText()).toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    ActivitySetWalletPinBinding binding7 = activity.binding;
                    Intrinsics.checkNotNull(binding7);
                    sb.append((Object) ((EditText) binding7.layoutWalletPin.editText1).getText());
                    ActivitySetWalletPinBinding binding8 = activity.binding;
                    Intrinsics.checkNotNull(binding8);
                    sb.append((Object) ((EditText) binding8.layoutWalletPin.editText2).getText());
                    ActivitySetWalletPinBinding binding9 = activity.binding;
                    Intrinsics.checkNotNull(binding9);
                    sb.append((Object) ((EditText) binding9.layoutWalletPin.editText3).getText());
                    ActivitySetWalletPinBinding binding10 = activity.binding;
                    Intrinsics.checkNotNull(binding10);
                    reWalletPin = sb.append((Object) ((EditText) binding10.layoutWalletPin.editText4).getText()).toString();
                }

                // The mobile number keeps this non-empty default unless the action is
                // RECLAIM_WITH_RESET, so only that action can fail the mobile check.
                String mobileNumber = "00000000000";
                String actionType = activity.action;
                boolean actionMatches = actionType.equals("RECLAIM_WITH_RESET");
                if (actionMatches) {
                    ActivitySetWalletPinBinding binding7 = activity.binding;
                    Intrinsics.checkNotNull(binding7);
                    mobileNumber = String.valueOf(binding7.etMobile.getText());
                }

                SetWalletViewModel viewModel = (SetWalletViewModel) activity.viewModelDelegate.getValue();
                Intrinsics.checkNotNullParameter(walletPin, "walletPin");
                Intrinsics.checkNotNullParameter(reWalletPin, "reWalletPin");

                // validation holds the view id to flag and its message. The initial (0, "") means
                // every check passed, and it is handled by the default branch of the switch below.
                Pair validation = new Pair<>(0, "");
                boolean isSequential = false;


                // Checks stop at the first failure, in this order: PIN length, sequence, re-entry
                // length, match, then mobile number.
                boolean isEmpty = TextUtils.isEmpty(walletPin);
                if (isEmpty || walletPin.length() != 4) {
                    validation = new Pair<>(R.id.layoutWalletPin, "Please set 4 digit wallet pin");
                } else {
                    // Check for sequential PIN
                    int step = walletPin.charAt(1) - walletPin.charAt(0);
                    int length = walletPin.length();
                    int index = 2;

                    while (true) {
                        if (index < length) {
                            if (walletPin.charAt(index) - walletPin.charAt(index - 1) != step) {
                                break;
                            }
                            index++;
                        } else {
                            isSequential = true;
                            break;
                        }
                    }

                    if (isSequential) {
                        validation = new Pair<>(R.id.layoutWalletPin, "Sequential PIN number not allowed");
                    } else {
                        boolean isReEmpty = TextUtils.isEmpty(reWalletPin);
                        if (isReEmpty || reWalletPin.length() != 4) {
                            // An incomplete re-entry is flagged against the first PIN row, not the
                            // re-entry row.
                            validation = new Pair<>(R.id.layoutWalletPin, "Please re-type 4 digit wallet pin");
                        } else {
                            boolean isEquals = walletPin.equals(reWalletPin);
                            if (!isEquals) {
                                validation = new Pair<>(R.id.layoutReWalletPin, "Re-typed 4 digit wallet pin does not matched");
                            } else {
                                boolean isMobileEmpty = TextUtils.isEmpty(mobileNumber);
                                if (isMobileEmpty || mobileNumber.length() < 0) {
                                    validation = new Pair<>(R.id.etMobile, "Enter registered mobile number");
                                }
                            }
                        }
                    }
                }

                SnackBarMessage snackBarMessage;
                switch (((Number) validation.getFirst()).intValue()) {
                    // A mobile failure puts an error with its own text on the mobile field and
                    // returns without a snackbar.
                    case R.id.etMobile: {
                        ActivitySetWalletPinBinding binding7 = activity.binding;
                        Intrinsics.checkNotNull(binding7);
                        binding7.etMobile.setError("Please enter registered mobile number");
                        return;
                    }
                    // Both PIN failures take the activity's snackBarMessage, throwing if it was
                    // never set, and continue to the snackbar code after the switch.
                    case R.id.layoutReWalletPin: {
                        snackBarMessage = activity.snackBarMessage;
                        if (snackBarMessage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("snackBarMessage");
                            throw null;
                        }
                        break;
                    }
                    case R.id.layoutWalletPin: {
                        snackBarMessage = activity.snackBarMessage;
                        if (snackBarMessage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("snackBarMessage");
                            throw null;
                        }
                        break;
                    }
                    default: {
                        // The transaction id is "IDP" followed by a random UUID, upper-cased with
                        // its four hyphens removed, which makes 35 characters in all.
                        TransactionRecord txnRecord = new TransactionRecord();
                        StringBuilder idBuilder = new StringBuilder("IDP");
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                        String upperUuid = uuid.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperUuid, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        txnRecord.txnId = idBuilder.append(StringsKt.replace(upperUuid, "-", "", false)).toString();

                        ActivitySetWalletPinBinding binding7 = activity.binding;
                        Intrinsics.checkNotNull(binding7);
                        String newPinDigit1 = String.valueOf(((EditText) binding7.layoutWalletPin.editText1).getText());
                        ActivitySetWalletPinBinding binding8 = activity.binding;
                        Intrinsics.checkNotNull(binding8);
                        String newPinDigit2 = String.valueOf(((EditText) binding8.layoutWalletPin.editText2).getText());
                        ActivitySetWalletPinBinding binding9 = activity.binding;
                        Intrinsics.checkNotNull(binding9);
                        String newPinDigit3 = String.valueOf(((EditText) binding9.layoutWalletPin.editText3).getText());
                        ActivitySetWalletPinBinding binding10 = activity.binding;
                        Intrinsics.checkNotNull(binding10);
                        // The PIN is read again from the first row, which still holds the same
                        // text that passed validation in this click.
                        String enteredPin = newPinDigit1 + newPinDigit2 + newPinDigit3 + ((EditText) binding10.layoutWalletPin.editText4).getText();

                        txnRecord.date = new Date();
                        txnRecord.type = activity.recoveryMode;

                        User user = activity.user;
                        // With no user, the profile becomes the string "null", since
                        // String.valueOf receives a null object.
                        txnRecord.profile = String.valueOf(user != null ? Integer.valueOf(user.getId()) : null);

                        String recoveryMode = activity.recoveryMode;
                        boolean isReset = recoveryMode.equals("RESETRECOVERYPIN");
                        boolean isWithPin = recoveryMode.equals("RECOVERYWITHPIN");
                        // Only RECOVERYWITHPIN stores the PIN as pin; RESETRECOVERYPIN and every
                        // other mode store it as newPin.
                        if (isReset || !isWithPin) {
                            txnRecord.newPin = enteredPin;
                        } else {
                            txnRecord.pin = enteredPin;
                        }

                        recoveryMode = activity.recoveryMode;
                        // Only RESETRECOVERYPIN attaches a mobile number: the selected country
                        // code followed directly by the typed number, with no separator.
                        if (recoveryMode.equals("RESETRECOVERYPIN")) {
                            ActivitySetWalletPinBinding binding11 = activity.binding;
                            Intrinsics.checkNotNull(binding11);
                            String countryCode = binding11.countryCodePicker.getSelectedCountryCode();
                            ActivitySetWalletPinBinding binding12 = activity.binding;
                            Intrinsics.checkNotNull(binding12);
                            txnRecord.mobileNumber = countryCode + binding12.etMobile.getText();
                        }

                        // The SecurityUtil holder must already hold an instance before the record
                        // is packed and encrypted, or this check throws.
                        Intrinsics.checkNotNull(SecurityUtil.Companion.getHolder().getInstance());
                        // The whole packed record is encrypted, so the PIN reaches the request
                        // only inside encryptedRecord.
                        String packedRecord = txnRecord.buildReference();
                        Intrinsics.checkNotNullExpressionValue(packedRecord, "first.pack()");
                        String encryptedRecord = SecurityUtil.Companion.encryptWithRsa(packedRecord);

                        // joiningCode and dob must already be set on the activity; a missing one
                        // throws before any request is built.
                        String joiningCode = activity.joiningCode;
                        if (joiningCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("joining_code");
                            throw null;
                        }
                        String dob = activity.dob;
                        if (dob == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dob");
                            throw null;
                        }

                        SetPINPayload setPINPayload = new SetPINPayload(encryptedRecord, joiningCode, dob);
                        android.content.ContentResolver contentResolver = activity.getContentResolver();
                        // The device entry uses the Android ID and the build's manufacturer, model
                        // and release, with fixed values for the platform name and the last three
                        // arguments.
                        String androidId = Settings.Secure.getString(contentResolver, "android_id");

                        String manufacturer = Build.MANUFACTURER;
                        String deviceModel = Build.MODEL;
                        String releaseVersion = Build.VERSION.RELEASE;

                        Device device = new Device(androidId, "Android", releaseVersion, manufacturer, deviceModel, "1", "", "");

                        User currentUser = activity.user;

                        // As with the profile, a missing user is sent as the id string "null".
                        String userId = String.valueOf(currentUser != null ? Integer.valueOf(currentUser.getId()) : null);
                        com.garvolin.ppiwallet.network.models.request.User payloadUser = new com.garvolin.ppiwallet.network.models.request.User(userId);

                        SetWalletViewModel actionViewModel = (SetWalletViewModel) activity.viewModelDelegate.getValue();
                        SetPinRequest request = new SetPinRequest(device, setPINPayload, payloadUser);

                        String currentAction = activity.action;
                        Intrinsics.checkNotNullParameter(currentAction, "actionType");
                        // The request runs as a coroutine in the view model's scope, so this
                        // method returns at once and the work is cancelled along with the view
                        // model. The current action goes to SubmitPinJob together with the
                        // request.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(actionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPinJob(actionViewModel, request, currentAction));
                        return;
                    }
                }

                // Only the two PIN failures reach this point; the snackbar is shown on the root
                // scroll view with the message stored in validation.
                ActivitySetWalletPinBinding binding7 = activity.binding;
                Intrinsics.checkNotNull(binding7);
                androidx.core.widget.NestedScrollView root = binding7.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                SnackBarMessage.show(snackBarMessage, root, (String) validation.getSecond());
                return;
            }
            default: {
                // This path needs a non-null user, joiningCode and dob, and throws otherwise. It
                // restarts the set-wallet-PIN flow with the RECLAIM_WITH_RESET action, which makes
                // case 0 read and check the mobile number; the final false is passed to
                // startSetWalletPin as it is.
                SetWalletPinActivity activity = this.activity;

                User user = activity.user;
                Intrinsics.checkNotNull(user);

                String joiningCode = activity.joiningCode;
                if (joiningCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("joining_code");
                    throw null;
                }

                String dob = activity.dob;
                if (dob == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dob");
                    throw null;
                }

                IntentNavigator.startSetWalletPin(activity, user, "RECLAIM_WITH_RESET", joiningCode, dob, false);
                return;
            }
        }
    }
}
