package transaction;

import android.view.View;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

import app.navigation.IntentNavigator;
import c8.j_2;
import ui.binding.ActivityTransactionBinding;

/**
 * Action 0 validates the amount and opens the PIN sheet; any other value returns to the dashboard.
 */
public final class ClickHandler implements View.OnClickListener {
  public final int action;
  public final TransactionActivity activity;

  public ClickHandler(TransactionActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        TransactionActivity transactionActivity = activity;
        int i = TransactionActivity.DEFAULT_CODE;
        j_2.f(transactionActivity, "this$0");
        ActivityTransactionBinding binding = transactionActivity.binding;
        j_2.c(binding);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden card keeps its layout space.
        boolean errorVisible = binding.cvError.getVisibility() == 0;
        if (errorVisible) {
          ActivityTransactionBinding errorBinding = transactionActivity.binding;
          j_2.c(errorBinding);
          errorBinding.cvError.setVisibility(4);
        }

        r7.c_2 pair = transactionActivity.validateInput();
        // When validation points at etPayment, its message is shown and the PIN sheet is not
        // opened.
        if (((Number)pair.a).intValue() == R.id.etPayment) {
          ActivityTransactionBinding visibilityBinding = transactionActivity.binding;
          j_2.c(visibilityBinding);
          visibilityBinding.tvPaymentError.setVisibility(0);
          ActivityTransactionBinding textBinding = transactionActivity.binding;
          j_2.c(textBinding);
          textBinding.tvPaymentError.setText((CharSequence)pair.b);
          return;
        }

        ActivityTransactionBinding focusBinding = transactionActivity.binding;
        j_2.c(focusBinding);
        // Turning focus off drops the cursor from the amount field; focusable-in-touch-mode then
        // makes it focusable again.
        focusBinding.etPayment.setFocusable(false);
        ActivityTransactionBinding touchBinding = transactionActivity.binding;
        j_2.c(touchBinding);
        touchBinding.etPayment.setFocusableInTouchMode(true);
        // "WalletPIN" is the fragment tag the sheet is shown under.
        transactionActivity.otpSheet.b0(transactionActivity.B(), "WalletPIN");
        return;
      }
      default: {
        TransactionActivity transactionActivity = activity;
        int i = TransactionActivity.DEFAULT_CODE;
        j_2.f(transactionActivity, "this$0");
        IntentNavigator.INSTANCE.getClass();
        IntentNavigator.startDashboard(transactionActivity);
        return;
      }
    }
  }
}
