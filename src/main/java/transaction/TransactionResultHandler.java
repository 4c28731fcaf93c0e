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

/**
 * Turns each UiState into loading-dialog changes and navigation to the transaction summary.
 */
public final class TransactionResultHandler extends Lambda<Unit> implements Function1<UiState<PayResponse>, Unit> {
  public final TransactionActivity activity;

  public TransactionResultHandler(TransactionActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Unit invoke(UiState<PayResponse> obj) {
    UiState state = (UiState) obj;
    if (state instanceof UiState.Success) {
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      } else {
        // A null dialog is reported through j_2.k. The throw that follows means the method never
        // goes on without one.
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }

      PayResponse payResponse = (PayResponse)state.data;
      if (payResponse != null) {
        TransactionActivity tactvity = activity;
        String tag = tactvity.tag;
        state.toString();
        ((PayResponse)state.data).toString();
        // Only a successful response is passed on to the summary. An unsuccessful one falls
        // through to the path below that passes null.
        if (payResponse.getSuccess()) {
          IntentNavigator.INSTANCE.getClass();
          PayResponse response = (PayResponse)state.data;
          String txnId = activity.mTxnId;
          // mTxnId must be set before a result arrives; otherwise this throws instead of
          // navigating.
          if (txnId != null) {
            ActivityTransactionBinding amountBinding = activity.binding;
            Intrinsics.checkNotNull(amountBinding);
            String amount = amountBinding.tvAmount.getText().toString();
            ActivityTransactionBinding subtextBinding = activity.binding;
            Intrinsics.checkNotNull(subtextBinding);
            String subtext = subtextBinding.tvSubtext.getText().toString();
            ActivityTransactionBinding summaryBinding = activity.binding;
            Intrinsics.checkNotNull(summaryBinding);
            String summary = summaryBinding.tvSummary.getText().toString();
            ActivityTransactionBinding remarksBinding = activity.binding;
            Intrinsics.checkNotNull(remarksBinding);
            IntentNavigator.startTransactionSummary(tactvity, response,
                                                          txnId, amount, subtext, summary,
                                                          remarksBinding.tvRemarks.getText().toString());
            return Unit.INSTANCE;
          }
          Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
          throw null;
        }
      }

      // No response or an unsuccessful one: show the summary without a response
      IntentNavigator.INSTANCE.getClass();
      TransactionActivity tactvity = activity;
      String txnId = tactvity.mTxnId;
      if (txnId != null) {
        ActivityTransactionBinding amountBinding = tactvity.binding;
        Intrinsics.checkNotNull(amountBinding);
        String amount = amountBinding.tvAmount.getText().toString();
        ActivityTransactionBinding subtextBinding = activity.binding;
        Intrinsics.checkNotNull(subtextBinding);
        String subtext = subtextBinding.tvSubtext.getText().toString();
        ActivityTransactionBinding summaryBinding = activity.binding;
        Intrinsics.checkNotNull(summaryBinding);
        String summary = summaryBinding.tvSummary.getText().toString();
        ActivityTransactionBinding remarksBinding = activity.binding;
        Intrinsics.checkNotNull(remarksBinding);
        IntentNavigator.startTransactionSummary(tactvity, null,
                                                      txnId, amount, subtext, summary,
                                                      remarksBinding.tvRemarks.getText().toString());
        return Unit.INSTANCE;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
      throw null;
    }
    else if (state instanceof UiState.Failure) {
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }

      TransactionActivity tactivity = activity;
      String tag = tactivity.tag;
      String msg = state.message;

      IntentNavigator.INSTANCE.getClass();
      TransactionActivity tactvity = activity;
      String txnId = tactvity.mTxnId;
      if (txnId != null) {
        ActivityTransactionBinding amountBinding = tactvity.binding;
        Intrinsics.checkNotNull(amountBinding);
        String amount = amountBinding.tvAmount.getText().toString();
        ActivityTransactionBinding subtextBinding = activity.binding;
        Intrinsics.checkNotNull(subtextBinding);
        String subtext = subtextBinding.tvSubtext.getText().toString();
        ActivityTransactionBinding summaryBinding = activity.binding;
        Intrinsics.checkNotNull(summaryBinding);
        String summary = summaryBinding.tvSummary.getText().toString();
        ActivityTransactionBinding remarksBinding = activity.binding;
        Intrinsics.checkNotNull(remarksBinding);
        IntentNavigator.startTransactionSummary(tactvity, null,
                                                      txnId, amount, subtext, summary,
                                                      remarksBinding.tvRemarks.getText().toString());
        return Unit.INSTANCE;
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("mTxnId");
        throw null;
      }
    }

    // Loading only shows the dialog; a later Success or Failure dismisses it.
    if (state instanceof UiState.Loading) {
      LoadingDialog loadingDialog = activity.dialogLoading;
      if (loadingDialog != null) {
        loadingDialog.show();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
        throw null;
      }

      String tag = activity.tag;
    }
    // States other than Success, Failure and Loading change nothing.
    return Unit.INSTANCE;
  }
}
