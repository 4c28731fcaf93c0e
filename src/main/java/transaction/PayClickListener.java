/*
 * Handles clicks on the transaction screen, choosing by the action code given at construction: 0
 * runs the pay flow, and any other value opens the dashboard.
 */
package transaction;

import android.view.View;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

import app.navigation.IntentNavigator;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ActivityTransactionBinding;

public final class PayClickListener implements View.OnClickListener {
  public final int action;
  public final TransactionActivity activity;

  public PayClickListener(TransactionActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        TransactionActivity transactionActivity = activity;
        ActivityTransactionBinding binding = transactionActivity.binding;
        Intrinsics.checkNotNull(binding);
        // INVISIBLE, not GONE, so the hidden card keeps its layout space.
        boolean errorVisible = binding.cvError.getVisibility() == View.VISIBLE;
        // An earlier error card is hidden before validation, so each new attempt starts without
        // it.
        if (errorVisible) {
          ActivityTransactionBinding errorBinding = transactionActivity.binding;
          Intrinsics.checkNotNull(errorBinding);
          errorBinding.cvError.setVisibility(View.INVISIBLE);
        }

        Pair pair = transactionActivity.validateInput();
        // A result whose id is R.id.etPayment shows its message and stops the click here; any
        // other id lets payment go ahead.
        if (((Number)pair.getFirst()).intValue() == R.id.etPayment) {
          ActivityTransactionBinding visibilityBinding = transactionActivity.binding;
          Intrinsics.checkNotNull(visibilityBinding);
          visibilityBinding.tvPaymentError.setVisibility(View.VISIBLE);
          ActivityTransactionBinding textBinding = transactionActivity.binding;
          Intrinsics.checkNotNull(textBinding);
          textBinding.tvPaymentError.setText((CharSequence)pair.getSecond());
          return;
        }

        ActivityTransactionBinding focusBinding = transactionActivity.binding;
        Intrinsics.checkNotNull(focusBinding);
        // The amount field's focus flags are changed before the sheet tagged WalletPIN is shown on
        // the activity's fragment manager.
        focusBinding.etPayment.setFocusable(false);
        ActivityTransactionBinding touchBinding = transactionActivity.binding;
        Intrinsics.checkNotNull(touchBinding);
        touchBinding.etPayment.setFocusableInTouchMode(true);
        transactionActivity.getOtpSheet().show(transactionActivity.getSupportFragmentManager(), "WalletPIN");
        return;
      }
      // Every action value other than 0 lands here.
      default: {
        TransactionActivity transactionActivity = activity;
        IntentNavigator.startDashboard(transactionActivity);
        return;
      }
    }
  }
}
