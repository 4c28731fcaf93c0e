/*
 * Turns each payment UiState into screen actions. Loading shows the loading dialog. Success and
 * Failure dismiss the dialog and open the transaction summary with the transaction id and the
 * payee initials, name, amount and VPA texts read from the binding. Only a successful PayResponse
 * is passed on; a missing or unsuccessful response, and any Failure, pass null. States of other
 * types are ignored, and a missing dialog or transaction id ends in an uninitialized-property
 * exception.
 */
package transaction;

import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;
import com.garvolin.ppiwallet.network.models.response.PayResponse;

import app.navigation.IntentNavigator;
import app.ui.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import state.UiState;
import ui.binding.ActivityTransactionBinding;

public final class TransactionResultHandler extends Lambda<Unit> implements Function1<UiState<PayResponse>, Unit> {
  public final TransactionActivity activity;

  public TransactionResultHandler(TransactionActivity activity) {
    // Arity 1 for the Kotlin Lambda base, matching the single UiState argument of invoke.
    super(1);
    this.activity = activity;
  }

  @Override
  public final Unit invoke(UiState<PayResponse> result) {
    // The raw type lets state.data be read as Object and cast to PayResponse below.
    UiState state = (UiState) result;
    // States are checked as Success, Failure, then Loading; the first two branches always return
    // or throw, so the Loading check only sees other states.
    if (state instanceof UiState.Success) {
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      } else {
        // A null dialog throws UninitializedPropertyAccessException, so the method never goes on
        // without one.
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }

      PayResponse payResponse = (PayResponse)state.data;
      // Only a non-null response with getSuccess() true reaches the branch that passes it on; all
      // other cases fall through to the null-response summary below.
      if (payResponse != null) {
        TransactionActivity transactionActivity = activity;
        if (payResponse.getSuccess()) {
          String txnId = activity.mTxnId;
          if (txnId != null) {
            ActivityTransactionBinding initialsBinding = activity.binding;
            Intrinsics.checkNotNull(initialsBinding);
            String payeeInitials = initialsBinding.tvInitial.getText().toString();
            ActivityTransactionBinding nameBinding = activity.binding;
            Intrinsics.checkNotNull(nameBinding);
            String payeeName = nameBinding.tvPaymentTo.getText().toString();
            ActivityTransactionBinding amountBinding = activity.binding;
            Intrinsics.checkNotNull(amountBinding);
            String payeeAmount = amountBinding.etPayment.getText().toString();
            ActivityTransactionBinding vpaBinding = activity.binding;
            Intrinsics.checkNotNull(vpaBinding);
            // The payee strings are copied from the current view texts when the result arrives, so
            // later edits to those fields do not change what is passed.
            IntentNavigator.startTransactionSummary(transactionActivity, payResponse,
                                                          txnId, payeeInitials, payeeName, payeeAmount,
                                                          vpaBinding.tvVPA.getText().toString());
            return Unit.INSTANCE;
          }
          // throwUninitializedPropertyAccessException always throws, so the following throw null
          // is never reached, and a null mTxnId aborts the handler.
          Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
          throw null;
        }
      }

      // No response or an unsuccessful one: show the summary without a response
      TransactionActivity transactionActivity = activity;
      String txnId = transactionActivity.mTxnId;
      if (txnId != null) {
        ActivityTransactionBinding initialsBinding = transactionActivity.binding;
        Intrinsics.checkNotNull(initialsBinding);
        String payeeInitials = initialsBinding.tvInitial.getText().toString();
        ActivityTransactionBinding nameBinding = activity.binding;
        Intrinsics.checkNotNull(nameBinding);
        String payeeName = nameBinding.tvPaymentTo.getText().toString();
        ActivityTransactionBinding amountBinding = activity.binding;
        Intrinsics.checkNotNull(amountBinding);
        String payeeAmount = amountBinding.etPayment.getText().toString();
        ActivityTransactionBinding vpaBinding = activity.binding;
        Intrinsics.checkNotNull(vpaBinding);
        IntentNavigator.startTransactionSummary(transactionActivity, null,
                                                      txnId, payeeInitials, payeeName, payeeAmount,
                                                      vpaBinding.tvVPA.getText().toString());
        return Unit.INSTANCE;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
      throw null;
    }
    else if (state instanceof UiState.Failure) {
      // A Failure is handled like an unsuccessful response: the dialog is dismissed and the
      // summary opens with a null response.
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }

      TransactionActivity transactionActivity = activity;
      String txnId = transactionActivity.mTxnId;
      if (txnId != null) {
        ActivityTransactionBinding initialsBinding = transactionActivity.binding;
        Intrinsics.checkNotNull(initialsBinding);
        String payeeInitials = initialsBinding.tvInitial.getText().toString();
        ActivityTransactionBinding nameBinding = activity.binding;
        Intrinsics.checkNotNull(nameBinding);
        String payeeName = nameBinding.tvPaymentTo.getText().toString();
        ActivityTransactionBinding amountBinding = activity.binding;
        Intrinsics.checkNotNull(amountBinding);
        String payeeAmount = amountBinding.etPayment.getText().toString();
        ActivityTransactionBinding vpaBinding = activity.binding;
        Intrinsics.checkNotNull(vpaBinding);
        IntentNavigator.startTransactionSummary(transactionActivity, null,
                                                      txnId, payeeInitials, payeeName, payeeAmount,
                                                      vpaBinding.tvVPA.getText().toString());
        return Unit.INSTANCE;
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
        throw null;
      }
    }

    // Loading only shows the dialog; it does not touch the bindings or the transaction id.
    if (state instanceof UiState.Loading) {
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.show();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }
    }
    // Any state matching none of the three types is ignored and returns Unit.
    return Unit.INSTANCE;
  }
}
