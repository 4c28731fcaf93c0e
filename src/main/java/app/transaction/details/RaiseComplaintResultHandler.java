/*
 * Applies the result of a raise-complaint check to the transaction details screen. A successful
 * response copies the complaint reference number and status into the complaint card, reveals the
 * card if it is hidden, and sets the activity's isPaused from the complaint timestamp.
 * statusChecked gates every toast, whether success, server error or failure, and is cleared once a
 * toast has been shown.
 */
package app.transaction.details;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.View;

import state.UiState;
import app.ui.ToastMessage;

import kotlin.jvm.internal.Intrinsics;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintCheckResponse;

import kotlin.Unit;

import ui.binding.ActivityTransactionDetailsBinding;

/**
 * Handles the UiState of a raise-complaint check. Loading shows the loading dialog, while Success
 * and Failure dismiss it. Every branch returns the same unit value.
 */
public final class RaiseComplaintResultHandler {

    /**
     * Shared with the activity's click listeners through its statusChecked and isPaused fields,
     * which this handler writes.
     */
    public final TransactionDetailsActivity activity;

    public RaiseComplaintResultHandler(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    /** The activity's observer passes each state of the complaint-status check here. */
    public final void handleResult(Object obj) {
        handle(obj);
    }

    /**
     * Mirrors CheckStatusResultHandler.handle, but has no dispute or snackbar branch, hides
     * nothing for top-ups, and toasts on Failure.
     */
    public final Object handle(Object obj) {
        // A null obj passes the cast and matches no branch, so nothing happens.
        UiState uiState = (UiState) obj;
        Unit unit = Unit.INSTANCE;
        if (uiState instanceof UiState.Success) {
            activity.getLoading().dismiss();
            final RaiseComplaintCheckResponse response = (RaiseComplaintCheckResponse) uiState.data;
            // A Success with null data only dismisses the dialog.
            if (response != null) {
                final TransactionDetailsActivity detailsActivity = activity;

                if (response.getSuccess()) {
                    // The outer try covers the view updates; any exception there, such as a null
                    // binding, toasts the generic error for an explicit check and clears isPaused.
                    try {
                        // A null raisecomplaint object sets both text views to null, which clears
                        // them.
                        detailsActivity.binding.tvComplaintRefNo
                                .setText(
                                        response.getRaisecomplaint() != null ?response.getRaisecomplaint().getCompRefNo(): null);
                        detailsActivity.binding.tvComplaintStatus
                                .setText(
                                        response.getRaisecomplaint() != null ?response.getRaisecomplaint().getComplaintStatus(): null);
                        View cvComplaintDetails = detailsActivity.binding.cvComplaintDetails;
                        Intrinsics.checkNotNullExpressionValue(cvComplaintDetails ,"binding.cvComplaintDetails");
                        // The card reveal and the raise-dispute disable happen only when the card
                        // is not yet visible, so a repeated result leaves the button state alone.
                        if (cvComplaintDetails.getVisibility() == View.VISIBLE) {
                        } 
                        else {
                                detailsActivity.binding.complaintDetailsTitle.setVisibility(View.VISIBLE);
                                detailsActivity.binding.cvComplaintDetails.setVisibility(View.VISIBLE);

                                ActivityTransactionDetailsBinding binding = activity.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.tvRaiseDispute.setEnabled(false);

                        }

                        // The success toast shows only while statusChecked is set, and clearing
                        // the flag keeps later results silent.
                        if (detailsActivity.statusChecked) {

                            String message = detailsActivity.getString(R.string.status_updated_successfully);
                            Intrinsics.checkNotNullExpressionValue(message ,"getString(R.string.status_updated_successfully)");
                            ToastMessage.showMessage(detailsActivity.getToastMessage(), message);
                            detailsActivity.statusChecked = false;
                        }

                        try {
                            // Compare the complaint timestamp with the time five minutes from now
                            Calendar calendar = Calendar.getInstance();
                            // Example: at 10:00:00 the cutoff is 10:05:00.
                            // A same-day timestamp of 10:06:00 sets isPaused, and 10:04:00 clears
                            // it.
                            calendar.add(Calendar.MINUTE, 5);
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            // A missing raisecomplaint object passes null to parse, which throws;
                            // the catch then sets isPaused to false, the same outcome as an
                            // unreadable timestamp or one already past the cutoff.
                            boolean time_expired = dateFormat.parse((response.getRaisecomplaint() != null) ? response.getRaisecomplaint().getTimeStamp() : null)
                                    .after(calendar.getTime());

                            // True when the timestamp is later than now plus five minutes;
                            // TransactionActionClickListener then shows the raised-dispute error
                            // dialog instead of opening the dispute screen.
                            detailsActivity.isPaused = time_expired;
                            return unit;
                        } catch (Exception e2) {
                            detailsActivity.isPaused = false;
                            return unit;
                        }
                    } catch (Exception e3) {
                        if (detailsActivity.statusChecked) {
                            String ps = detailsActivity.getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(ps ,"getString(R.string.something_went_wrong)");
                            ToastMessage.showMessage(detailsActivity.getToastMessage(), ps);
                            detailsActivity.statusChecked = false;
                        }
                        detailsActivity.isPaused = false;
                        return unit;
                    }
                } else if (detailsActivity.statusChecked) {
                    String ps2 = detailsActivity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(ps2,"getString(R.string.something_went_wrong)");
                    String msg = response.getMessage();
                    if (msg == null) {
                        msg = ps2;
                    }
                    ToastMessage.showMessage(detailsActivity.getToastMessage(), msg);
                    detailsActivity.statusChecked = false;
                    return unit;
                } else {
                    return unit;
                }
            } else {
                return unit;
            }
        } else if (uiState instanceof UiState.Failure) {
            activity.getLoading().dismiss();
            final TransactionDetailsActivity detailsActivity = activity;
            if (detailsActivity.statusChecked) {

                String ps3 = detailsActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(ps3 ,"getString(R.string.something_went_wrong)");
                String msg2 = uiState.message;
                if (msg2 == null) {
                    msg2 = ps3;
                }
                ToastMessage.showMessage(detailsActivity.getToastMessage(), msg2);
                detailsActivity.statusChecked = false;
                return unit;
            } else {
                return unit;
            }
        } else if (uiState instanceof UiState.Loading) {
            final TransactionDetailsActivity detailsActivity = activity;
            detailsActivity.getLoading().show();
            return unit;
        } else {
            return unit;
        }
    }
}
