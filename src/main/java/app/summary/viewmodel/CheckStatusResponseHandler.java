/*
 * Renders the result of a transaction-status request on the summary screen, based on the UiState
 * passed to invoke. Loading shows the loading dialog, resets the status icons to the error and
 * pending drawables, and hides the status container. Success and Failure both dismiss the dialog.
 * A successful response fills the payee fields from the activity, the transaction fields from the
 * response's nested object, and the sender fields from the static ScreenshotUtils.currentUser set
 * by ProfileResponseHandler. A Failure, or a response whose success flag is false, falls back to
 * TransactionSummaryActivity.populateViews.
 */
package app.summary.viewmodel;

import android.view.View;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;
import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse;

import ui.binding.ActivityTransactionSummaryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import state.UiState;

import util.ScreenshotUtils;

/**
 * super(1) gives the Kotlin lambda an arity of one: it takes one UiState and returns Unit.
 */
public final class CheckStatusResponseHandler extends Lambda<Unit> implements Function1<UiState<CheckStatusResponse>, Unit> {
    public final TransactionSummaryActivity activity;

    public CheckStatusResponseHandler(TransactionSummaryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(UiState<CheckStatusResponse> it) {

        if (it instanceof UiState.Success) {
            activity.getDialogLoading().dismiss();
            // A Success with null data only dismisses the dialog; it does not reach populateViews.
            CheckStatusResponse checkStatusResponse = it.data;

            if (checkStatusResponse != null) {

                if (checkStatusResponse.getSuccess()) {

                    ActivityTransactionSummaryBinding binding = activity.binding;
                    // Throws NullPointerException if the activity's view binding is not set yet,
                    // so this handler must only receive states after the layout is bound.
                    Intrinsics.checkNotNull(binding);


                    binding.tvInitial.setText(activity.payeeInitials);
                    binding.tvPaymentTo.setText(activity.payeeName);
                    binding.tvPayment.setText(activity.payeeAmount);

                    // When the nested status object is null, the text is set to null instead of
                    // throwing.
                    binding.tvTransactionIdValue.setText(
                            checkStatusResponse.getCheckstatusresponseobj() != null
                                    ? checkStatusResponse.getCheckstatusresponseobj().getOrgTxnRefId()
                                    : null
                    );

                    binding.tvPaymentToDetails.setText(
                            new StringBuilder("To: ")
                                    .append(activity.payeeName).toString()
                    );
                    // The field named transaction number receives the payee address from the
                    // nested object, not an id.
                    binding.tvTransactionNo.setText(
                            checkStatusResponse.getCheckstatusresponseobj() != null
                                    ? checkStatusResponse.getCheckstatusresponseobj().getOrgTxnPayeeAddr()
                                    : null
                    );

                    // If no profile has been stored yet, currentUser is null, so this reads just
                    // "From: " and the bank field below gets an empty string.
                    binding.tvPaymentFromDetails.setText(
                            new StringBuilder("From: ")
                                    .append(ScreenshotUtils.currentUser != null ? ScreenshotUtils.currentUser.getName() : "")
                                    .toString()
                    );
                    binding.tvBankName.setText(
                            String.valueOf(ScreenshotUtils.currentUser != null ? ScreenshotUtils.currentUser.getVpa() : "")
                    );

                    String orgTxnTimeStamp = checkStatusResponse.getCheckstatusresponseobj() != null ?
                            checkStatusResponse.getCheckstatusresponseobj().getOrgTxnTimeStamp() : null;
                    // A response without a transaction timestamp shows an empty time, and the status
                    // icon is set.
                    if (orgTxnTimeStamp == null) orgTxnTimeStamp = "";
                    Intrinsics.checkNotNull(orgTxnTimeStamp);
                    // formatTranDate always gets a non-null string here, because the
                    // missing-timestamp case was turned into "".
                    binding.tvFormattedTranDate.setText(
                            TransactionSummaryActivity.formatTranDate(orgTxnTimeStamp)
                    );

                    // Any status other than IN-PROGRESS is shown as completed
                    if (!StringsKt.equals(checkStatusResponse.getCheckstatusresponseobj() != null
                                    ? checkStatusResponse.getCheckstatusresponseobj().getOrgTxnStatus()
                                    : null,
                            "IN-PROGRESS",
                            false)
                    ) {
                        // The comparison is case-sensitive and treats two nulls as equal. So
                        // "SUCCESS", a missing nested object and even lowercase "in-progress" all
                        // reach this branch, and only exactly "IN-PROGRESS" skips it. Here the
                        // icons become tick_green and circle_success_bank, and the container
                        // hidden during Loading is shown again.
                        activity.setStatusIcons(R.drawable.tick_green, R.drawable.circle_success_bank);

                        Intrinsics.checkNotNull(binding);
                        binding.statusContainer.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A response with success false renders the same fallback as a Failure state.
                    TransactionSummaryActivity.populateViews(activity);
                }
            }
        } else if (it instanceof UiState.Failure) {
            activity.getDialogLoading().dismiss();
            TransactionSummaryActivity.populateViews(activity);
        } else if (it instanceof UiState.Loading) {
            activity.getDialogLoading().show();
            activity.setStatusIcons(R.drawable.circle_error, R.drawable.circle_pending_bank);
            ActivityTransactionSummaryBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            // Once hidden here, the container is shown again in this handler only by a successful,
            // not-in-progress response.
            binding.statusContainer.setVisibility(View.GONE);
        }
        // States that are none of Success, Failure or Loading are ignored, and Unit is still
        // returned.
        return Unit.INSTANCE;
    }
}
