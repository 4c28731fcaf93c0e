/*
 * Reacts to each state of the profile request on the home screen. A successful profile sends the
 * user on to the dashboard and closes the home screen. A refused request or a failure leaves the
 * user here with a toast.
 */
package app.home;

import app.navigation.IntentNavigator;

import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;


import state.UiState;

import util.ScreenshotUtils;

/**
 * Handles the profile request states. Loading shows the dialog. Success and Failure dismiss it
 * first. Any other state is ignored, and the method always returns Unit.INSTANCE.
 */
public final class ProfileResponseHandler extends Lambda implements Function1 {

    /**
     * The handler reads dialogLoading and the toast holder from this activity on every call, so
     * dialogLoading must be set before the first state arrives.
     */
    public final HomeActivity activity;

    public ProfileResponseHandler(HomeActivity activity) {
        // Arity 1 for the Kotlin Lambda base, matching the single state argument that invoke
        // takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState uiState = (UiState) obj;
        if (uiState instanceof UiState.Success) {
            LoadingDialog loadingDialog = this.activity.dialogLoading;
            // An unset dialogLoading is an error, not a skip: the helper throws, and the throw
            // null after it is never reached.
            if (loadingDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            loadingDialog.dismiss();
            // A Success can carry null data; then the dismiss is the only effect.
            GetProfileResponse data = (GetProfileResponse) uiState.data;
            if (data != null) {
                HomeActivity homeActivity = this.activity;
                // getSuccess() false means the server answered but refused, so the server's own
                // message is shown and the user stays on this screen.
                if (data.getSuccess()) {
                    // The user is stored in ScreenshotUtils.currentUser first, so it is already
                    // set when that screen opens.
                    ScreenshotUtils.currentUser = data.getData().getUser();
                    IntentNavigator.startDashboardWithUser(homeActivity, data.getData().getUser());
                    // finish() comes after the dashboard start, so the home screen leaves the back
                    // stack and Back from the dashboard does not return to it.
                    homeActivity.finish();
                } else {
                    ToastMessage.showMessage(homeActivity.getToastMessage(), data.getMessage());
                }
            }
        } else if (uiState instanceof UiState.Failure) {
            LoadingDialog loadingDialog2 = this.activity.dialogLoading;
            if (loadingDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            loadingDialog2.dismiss();

            String defaultMessage = this.activity.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(R.string.something_went_wrong)");
            // Fall back to the generic message when none was given
            String message = uiState.message;
            // For example, a Failure whose message is null shows the something_went_wrong string;
            // any non-null message is shown unchanged.
            if (message == null) {
                message = defaultMessage;
            }
            ToastMessage.showMessage(this.activity.getToastMessage(), message);
        } else if (uiState instanceof UiState.Loading) {
            LoadingDialog loadingDialog3 = this.activity.dialogLoading;
            if (loadingDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            loadingDialog3.show();
        }
        return Unit.INSTANCE;
    }
}
