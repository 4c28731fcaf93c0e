/*
 * Turns each UiState of a transaction status check into changes on the transaction details screen.
 * Loading shows the activity's loading dialog, and Success and Failure dismiss it. A successful
 * response does one of three things: it reveals the raise-dispute button, or shows a snackbar when
 * there is no complaint reference, or fills in and reveals the complaint details card. Along the
 * way it writes two fields that the activity shares with its click listeners. statusChecked is
 * cleared after its one toast, and isPaused decides whether a dispute tap opens the dispute screen
 * or an error dialog.
 */
package app.transaction.details;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.RelativeLayout;

import app.snackbar.SnackBarMessage;
import state.UiState;
import app.ui.ToastMessage;

import kotlin.jvm.internal.Intrinsics;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.CheckStatusResponseObj;
import com.garvolin.ppiwallet.network.models.response.TxnList;

import kotlin.Unit;

import ui.binding.ActivityTransactionDetailsBinding;

public final class CheckStatusResultHandler {

    /**
     * The screen this handler updates: it reads binding, paymentHistory and snackBarMessage from
     * it and writes statusChecked and isPaused back.
     */
    public final TransactionDetailsActivity activity;

    public CheckStatusResultHandler (TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    /** The activity's observer passes each state of the status check here. */
    public final void handleStatusResult(Object obj) {
        handle(obj);
    }

    /**
     * Returns the Kotlin Unit singleton on every path, so the result carries no information and
     * all effects are on the activity and its views; a state other than the three checked kinds is
     * ignored.
     */
    public final Object handle(Object obj) {
        // Anything other than a UiState throws ClassCastException here, while a null passes the
        // cast, matches no branch and does nothing.
        UiState uiState = (UiState) obj;
        Unit unit = Unit.INSTANCE;
        if (uiState instanceof UiState.Success) {
            activity.getLoading().dismiss();
            final CheckStatusResponse response =(CheckStatusResponse) uiState.data;
            // A Success with null data only dismisses the loading dialog.
            if (response != null) {
                final TransactionDetailsActivity activity = this.activity;

                if (response.getSuccess()) {
                    // Everything up to the complaint card setup runs inside this try, so any
                    // exception, including an unset snackBarMessage or paymentHistory or a null
                    // binding, lands in the catch below, which clears isPaused.
                    try {
                        CheckStatusResponseObj checkstatusresponseobj = response.getCheckstatusresponseobj();
                        Boolean dispute;
                        boolean disputable;
                        // A missing response object or a null dispute flag both count as not
                        // disputable.
                        if (checkstatusresponseobj != null
                                && (dispute = checkstatusresponseobj.getDispute()) != null) {
                                disputable = dispute;
                        } else {
                                disputable = false;
                        }
                        // When disputable, only the raise-dispute button is shown, and the
                        // complaint fields and isPaused are left unchanged.
                        if (disputable) {
                                ActivityTransactionDetailsBinding binding = activity.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.tvRaiseDispute.setVisibility(View.VISIBLE);
                                return unit;
                        }
                        CheckStatusResponseObj checkstatusresponseobj2 = response.getCheckstatusresponseobj();
                        // Without a complaint reference number the complaint card is not touched,
                        // and the user gets a snackbar instead.
                        if ((checkstatusresponseobj2 != null ? checkstatusresponseobj2.getComplaintRefNo(): null) == null) {
                                SnackBarMessage snackBarMessage = activity.snackBarMessage;
                                if (snackBarMessage == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("snackBarMessage");
                                        throw null;
                                }
                                ActivityTransactionDetailsBinding binding3 = activity.binding;
                                Intrinsics.checkNotNull(binding3);
                                RelativeLayout root = binding3.root;
                                Intrinsics.checkNotNullExpressionValue(root ,"binding.root");
                                CheckStatusResponseObj checkstatusresponseobj3 = response.getCheckstatusresponseobj();
                                String msg1 = checkstatusresponseobj3 != null ? checkstatusresponseobj3.getMessage() : null;
                                // Falls back to the generic error string when the response carries
                                // no message.
                                if (msg1 == null) {
                                                msg1 = activity.getString(R.string.something_went_wrong);
                                    Intrinsics.checkNotNullExpressionValue(msg1 ,"getString(R.string.something_went_wrong)");
                                }
                                SnackBarMessage.show(snackBarMessage, root, msg1);
                                return unit;
                        }
                    else{

                        // Reached only when a complaint reference exists: the check-status button
                        // and the complaint fields are filled in.
                        ActivityTransactionDetailsBinding binding3 = activity.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.tvCheckStatus.setVisibility(View.VISIBLE);
                        binding3.tvComplaintRefNo.setText((response.getCheckstatusresponseobj() != null) ?response.getCheckstatusresponseobj().getComplaintRefNo(): null);
                        binding3.tvComplaintStatus.setText(response.getCheckstatusresponseobj() != null ?response.getCheckstatusresponseobj().getOrgTxnStatus(): null);
                        View cvComplaintDetails = binding3.cvComplaintDetails;
                        Intrinsics.checkNotNullExpressionValue(cvComplaintDetails,"binding.cvComplaintDetails");
                        boolean visibility = cvComplaintDetails.getVisibility() == View.VISIBLE;
                        // The card is revealed and raise-dispute disabled only when the card is
                        // still hidden; if it is already visible, these three calls are skipped.
                        if (visibility) {
                        } 
                        else {
                                binding3.complaintDetailsTitle.setVisibility(View.VISIBLE);
                                binding3.cvComplaintDetails.setVisibility(View.VISIBLE);

                                binding3.tvRaiseDispute.setEnabled(false);
                        }

                        // TransactionActionClickListener sets statusChecked before an explicit
                        // check, and clearing it here means the success toast is shown once per
                        // such check.
                        if (activity.statusChecked) {
                              String ps3 = activity.getString(R.string.status_updated_successfully);
                            Intrinsics.checkNotNullExpressionValue(ps3 ,"getString(R.string.status_updated_successfully)");
                            ToastMessage.showMessage(activity.getToastMessage(), ps3);
                            activity.statusChecked = false;
                        }


                        TxnList paymentHistory = activity.paymentHistory;
                        if (paymentHistory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentHistory");
                            throw null;
                        }
                        // For a top-up transaction the dispute section and the complaint card are
                        // hidden again, even if they were just made visible above.
                        if (paymentHistory.getTopUp() != null) {
                                ActivityTransactionDetailsBinding binding4 = activity.binding;
                                Intrinsics.checkNotNull(binding4);
                                binding4.disputeLayout.setVisibility(View.GONE);
                                ActivityTransactionDetailsBinding binding5 = activity.binding;
                                Intrinsics.checkNotNull(binding5);
                                binding5.complaintDetailsTitle.setVisibility(View.GONE);
                                ActivityTransactionDetailsBinding binding6 = activity.binding;
                            Intrinsics.checkNotNull(binding6);
                            binding6.cvComplaintDetails.setVisibility(View.GONE);
                        }

                        try {
                            // Compare the complaint timestamp with the time five minutes from now
                            Calendar calendar = Calendar.getInstance();
                            // Example: at 10:00:00 the cutoff is 10:05:00.
                            // A same-day timestamp of 10:06:00 sets isPaused and blocks the
                            // dispute screen, and 10:04:00 clears it.
                            calendar.add(Calendar.MINUTE, 5);
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            CheckStatusResponseObj checkstatusresponseobj4 = response.getCheckstatusresponseobj();
                            String timestamp = checkstatusresponseobj4 != null ? checkstatusresponseobj4.getTimeStamp() : null;
                            // A null timestamp, or one that does not match dd-MM-yyyy HH:mm:ss,
                            // throws, and the catch below sets isPaused to false.
                            boolean time_expired = dateFormat.parse(timestamp).after(calendar.getTime());

                            // TransactionActionClickListener reads isPaused: when it is true,
                            // tapping raise dispute shows dialogRaisedDisputeError instead of
                            // opening RaiseDisputeActivity.
                            activity.isPaused = time_expired;
                            return unit;
                        } catch (Exception e2) {
                            activity.isPaused = false;
                            return unit;
                        }
                    }
                    } catch (Exception e3) {
                        // Only an explicit check gets the error toast, and isPaused is cleared
                        // whatever the flag holds.
                        if (activity.statusChecked) {
                            String ps2 = activity.getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(ps2 ,"getString(R.string.something_went_wrong)");
                            ToastMessage.showMessage(activity.getToastMessage(), ps2);
                            activity.statusChecked = false;
                        }
                        activity.isPaused = false;
                        return unit;
                    }
                } else if (activity.statusChecked) {
                    String ps3 = activity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(ps3 ,"getString(R.string.something_went_wrong)");
                    String msg5 = response.getMessage();
                    if (msg5 == null) {
                        msg5 = ps3;
                    }
                    ToastMessage.showMessage(activity.getToastMessage(), msg5);
                    activity.statusChecked = false;
                    return unit;
                } else {
                    return unit;
                }
            } else {
                return unit;
            }
        } else if (uiState instanceof UiState.Failure) {
                activity.getLoading().dismiss();
            return unit;
        } else if (uiState instanceof UiState.Loading) {
            final TransactionDetailsActivity activity3 = this.activity;

            activity3.getLoading().show();
            return unit;
        } else {
            return unit;
        }
    }
}
