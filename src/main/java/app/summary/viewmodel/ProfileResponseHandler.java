/*
 * Handles the states of a profile request for the summary screen. Loading shows the loading
 * dialog, Failure dismisses it, and Success dismisses it and stores any returned user in the
 * static ScreenshotUtils.currentUser. CheckStatusResponseHandler reads that shared user for the
 * From and VPA fields when its own result succeeds. So the order in which the two results arrive
 * decides what those fields show. When the user has a balance, the balance label is filled too.
 */
package app.summary.viewmodel;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import ui.binding.ActivityTransactionSummaryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import state.UiState;

import util.ScreenshotUtils;

public final class ProfileResponseHandler extends Lambda<Unit> implements Function1<UiState<GetProfileResponse>, Unit> {
    public final TransactionSummaryActivity activity;

    public ProfileResponseHandler(TransactionSummaryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(UiState<GetProfileResponse> it) {

        if (it instanceof UiState.Success) {
            activity.getDialogLoading().dismiss();
            GetProfileResponse getProfileResponse = it.data;

            if (getProfileResponse != null) {

                if (getProfileResponse.getSuccess()) {
                    if (getProfileResponse.getData() != null && getProfileResponse.getData().getUser() != null) {
                        User user = getProfileResponse.getData().getUser();
                        // The user is stored before the balance check, so a user without a balance
                        // still replaces the shared value.
                        ScreenshotUtils.currentUser = user;
                        if (user != null && user.getBalance() != null) {
                            User currentUser = ScreenshotUtils.currentUser;
                            Intrinsics.checkNotNull(currentUser);
                            // The balance is read again through the static field that was just
                            // assigned.
                            String balance = currentUser.getBalance();
                            Intrinsics.checkNotNull(balance);
                            ActivityTransactionSummaryBinding binding = activity.binding;
                            Intrinsics.checkNotNull(binding);
                            // For a balance of "250.00", the label reads "Available balance: ",
                            // then the rupee string resource, then "250.00".
                            binding.balance.setText(
                                    new StringBuilder("Available balance: ")
                                            .append(activity.getResources().getString(R.string.rupee))
                                            .append(balance)
                                            .toString()
                            );
                        }
                    }
                }
            }
        } else if (it instanceof UiState.Failure) {
            // Failure leaves both the balance label and the shared user unchanged.
            activity.getDialogLoading().dismiss();
        } else if (it instanceof UiState.Loading) {
            activity.getDialogLoading().show();
        }
        return Unit.INSTANCE;
    }
}
