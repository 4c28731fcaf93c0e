package cytedor;

import b8.l_2;

import c8.j_2;
import c8.k_2;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;
import com.garvolin.ppiwallet.network.models.response.Data;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

import app.ui.LoadingDialog;
import app.ui.ProfileHelper;

import util.ScreenshotUtils;

/**
 * Handles the profile UiState. Loading shows the dialog, Success and Failure dismiss it and
 * report, and any other state is ignored. It always returns r7.g.a.
 */
public final class ProfileResultHandler extends k_2 implements l_2 {

    public final CyteDorActivity activity;

    public ProfileResultHandler(CyteDorActivity cyteDorActivity) {
        super(1);
        this.activity = cyteDorActivity;
    }

    @Override
    public final Object m(Object obj) {
        UiState uiState = (UiState) obj;
        boolean isSuccess = uiState instanceof UiState.Success;
        CyteDorActivity cyteDorActivity = this.activity;
        String tag = null;
        if (isSuccess) {
            LoadingDialog loadingDialog = cyteDorActivity.dialogLoading;
            // dialogLoading must be set before any Success, Failure or Loading state arrives; null
            // throws.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                GetProfileResponse getProfileResponse = (GetProfileResponse) uiState.value;
                // A null response value only dismisses the dialog; nothing is shown or cached.
                if (getProfileResponse != null) {
                    tag = cyteDorActivity.setWalletPinClassName;
                    uiState.toString();
                    ((GetProfileResponse) uiState.value).toString();
                }
                if (getProfileResponse != null) {
                    if (getProfileResponse.getSuccess()) {
                        Data data = getProfileResponse.getData();
                        if ((data != null ? data.getUser() : null) != null) {
                            // The cached user lets the dashboard click skip another profile fetch.
                            ScreenshotUtils.currentUser = getProfileResponse.getData().getUser();
                            String balance = getProfileResponse.getData().getUser().getBalance();
                            // A null balance keeps the previously stored balance.
                            if (balance != null) {
                                cyteDorActivity.balance = balance;
                                return r7.g.a;
                            }
                            return r7.g.a;
                        }
                        // Success with no user: the server message wins if present, else
                        // user_not_found.
                        String userMessage = cyteDorActivity.getString(R.string.user_not_found);
                        j_2.e(userMessage, "getString(R.string.user_not_found)");
                        if (getProfileResponse.getMessage() != null) {
                            userMessage = getProfileResponse.getMessage();
                        }
                        ProfileHelper profileHelper = cyteDorActivity.toastMessage;
                        if (profileHelper != null) {
                            ProfileHelper.showMessage(profileHelper, userMessage);
                        } else {
                            j_2.k("toastMessage");
                            throw null;
                        }
                    } else {
                        // Response flagged unsuccessful: the server message wins if present, else
                        // something_went_wrong.
                        String errorMessage = cyteDorActivity.getString(R.string.something_went_wrong);
                        j_2.e(errorMessage, "getString(R.string.something_went_wrong)");
                        if (getProfileResponse.getMessage() != null) {
                            errorMessage = getProfileResponse.getMessage();
                        }
                        ProfileHelper errorHelper = cyteDorActivity.toastMessage;
                        if (errorHelper == null) {
                            j_2.k("toastMessage");
                            throw null;
                        }
                        ProfileHelper.showMessage(errorHelper, errorMessage);
                    }
                }
            } else {
                j_2.k("dialogLoading");
                throw null;
            }
        } else if (uiState instanceof UiState.Failure) {
            LoadingDialog failureDialog = cyteDorActivity.dialogLoading;
            if (failureDialog != null) {
                failureDialog.dismiss();
                String failureTag = cyteDorActivity.setWalletPinClassName;
                String failureMessage = uiState.message;
                String failureText = cyteDorActivity.getString(R.string.something_went_wrong);
                j_2.e(failureText, "getString(R.string.something_went_wrong)");
                // The failure's own message wins; the generic text is the fallback.
                if (uiState.message != null) {
                    failureText = uiState.message;
                }
                ProfileHelper failureHelper = cyteDorActivity.toastMessage;
                if (failureHelper != null) {
                    ProfileHelper.showMessage(failureHelper, failureText);
                } else {
                    j_2.k("toastMessage");
                    throw null;
                }
            } else {
                j_2.k("dialogLoading");
                throw null;
            }
        } else if (uiState instanceof UiState.Loading) {
            // Loading requires dialogLoading too; a null dialog throws rather than skipping the
            // spinner.
            LoadingDialog progressDialog = cyteDorActivity.dialogLoading;
            if (progressDialog != null) {
                progressDialog.show();
                tag = cyteDorActivity.setWalletPinClassName;
                return r7.g.a;
            }
            j_2.k("dialogLoading");
            throw null;
        }
        return r7.g.a;
    }
}
