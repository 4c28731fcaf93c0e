/*
 * Observes profile loading state for CyteDorActivity and turns it into dialog, toast and
 * cached-data updates. On a successful response with a user, it stores that user in
 * ScreenshotUtils.currentUser, which CyteDorNavListener reads. It also copies a non-null balance
 * into the activity's balance field, which CyteDorClickHandler displays. Every error path shows a
 * toast with the server or state message when present and a string resource otherwise. The
 * activity's dialogLoading and toastMessage must be set before a Success, Failure or Loading state
 * arrives, since a null one throws an uninitialized-property exception.
 */
package cytedor;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;
import com.garvolin.ppiwallet.network.models.response.Data;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import util.ScreenshotUtils;

/**
 * Handles the profile UiState. Loading shows the dialog, Success and Failure dismiss it and
 * report, and any other state is ignored. It always returns Unit.INSTANCE.
 */
public final class ProfileResultHandler extends Lambda<Unit> implements Function1<Object, Unit>, Observer<Object> {

    public final CyteDorActivity activity;

    public ProfileResultHandler(CyteDorActivity cyteDorActivity) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.activity = cyteDorActivity;
    }

    /**
     * CyteDorActivity passes this handler to LiveData.observe as it is.
     */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Unit invoke(Object value) {
        // The cast is unchecked. A non-UiState value throws ClassCastException, while null passes
        // every instanceof test as false and reaches the final return.
        UiState uiState = (UiState) value;
        boolean isSuccess = uiState instanceof UiState.Success;
        CyteDorActivity cyteDorActivity = this.activity;
        if (isSuccess) {
            // On Success the dialog is dismissed first; a null dialogLoading throws before the
            // response is read.
            LoadingDialog loadingDialog = cyteDorActivity.dialogLoading;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                GetProfileResponse getProfileResponse = (GetProfileResponse) uiState.data;
                // A null response body ends the call with no toast.
                if (getProfileResponse != null) {
                    if (getProfileResponse.getSuccess()) {
                        Data data = getProfileResponse.getData();
                        // With success true and a user present, the user is cached. A balance such
                        // as 250.00 replaces the activity's balance, while a null balance leaves
                        // the previous one.
                        if ((data != null ? data.getUser() : null) != null) {
                            ScreenshotUtils.currentUser = getProfileResponse.getData().getUser();
                            String balance = getProfileResponse.getData().getUser().getBalance();
                            if (balance != null) {
                                cyteDorActivity.balance = balance;
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                        // Success with no data or no user falls back to the user_not_found string
                        // unless the response carries a message.
                        String userMessage = cyteDorActivity.getString(R.string.user_not_found);
                        Intrinsics.checkNotNullExpressionValue(userMessage, "getString(R.string.user_not_found)");
                        if (getProfileResponse.getMessage() != null) {
                            userMessage = getProfileResponse.getMessage();
                        }
                        ToastMessage profileHelper = cyteDorActivity.toastMessage;
                        if (profileHelper != null) {
                            ToastMessage.showMessage(profileHelper, userMessage);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                            throw null;
                        }
                    } else {
                        // When success is false, the response message is shown, or
                        // something_went_wrong when it is null.
                        String errorMessage = cyteDorActivity.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_went_wrong)");
                        if (getProfileResponse.getMessage() != null) {
                            errorMessage = getProfileResponse.getMessage();
                        }
                        ToastMessage errorHelper = cyteDorActivity.toastMessage;
                        if (errorHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                            throw null;
                        }
                        ToastMessage.showMessage(errorHelper, errorMessage);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
        } else if (uiState instanceof UiState.Failure) {
            LoadingDialog failureDialog = cyteDorActivity.dialogLoading;
            if (failureDialog != null) {
                failureDialog.dismiss();
                // On Failure the toast uses the state's message, or something_went_wrong when it
                // is null.
                String failureText = cyteDorActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(failureText, "getString(R.string.something_went_wrong)");
                if (uiState.message != null) {
                    failureText = uiState.message;
                }
                ToastMessage failureHelper = cyteDorActivity.toastMessage;
                if (failureHelper != null) {
                    ToastMessage.showMessage(failureHelper, failureText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
        } else if (uiState instanceof UiState.Loading) {
            LoadingDialog progressDialog = cyteDorActivity.dialogLoading;
            if (progressDialog != null) {
                progressDialog.show();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
