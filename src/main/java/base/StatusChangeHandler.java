/*
 * Maps each state of the profile refresh to what the payment status screen shows. Loading shows
 * the injected loading dialog, and Failure and Success both dismiss it; Failure does nothing more.
 * Only a Success whose response is non-null, reports success and carries data with a user makes
 * that user the shared ScreenshotUtils.currentUser and writes its balance into tvBalance.
 */
package base;

import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import state.UiState;

import util.ScreenshotUtils;

/**
 * Observes the profile refresh after a successful payment: the refreshed user becomes the current
 * user and its balance is shown.
 */
public final class StatusChangeHandler extends Lambda<Unit> implements Function1<UiState<GetProfileResponse>, Unit> {
    public final RazorpayStatusActivity activity;

    public StatusChangeHandler(RazorpayStatusActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(UiState<GetProfileResponse> it) {
        if (it instanceof UiState.Loading) {
            activity.dialogLoading.show();
        } else if (it instanceof UiState.Failure) {
            activity.dialogLoading.dismiss();
        } else if (it instanceof UiState.Success) {
            activity.dialogLoading.dismiss();
            GetProfileResponse response = it.data;
            // Each condition guards the call after it, so a missing response, data or user, or a
            // false success flag, leaves the current user and the balance text as they were.
            if (response != null && response.getSuccess() && response.getData() != null && response.getData().getUser() != null) {
                User user = response.getData().getUser();
                ScreenshotUtils.currentUser = user;
                // The rupee sign as the string resource rupee has it.
                activity.binding.tvBalance.setText("\u20b9" + user.getBalance());
            }
        }
        return Unit.INSTANCE;
    }
}
