package transaction;

import android.text.Editable;
import android.text.TextWatcher;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

import c8.j_2;
import ui.binding.ActivityTransactionBinding;

/**
 * Revalidates the amount on every change and recolours the Pay label.
 */
public final class AmountTextWatcher implements TextWatcher {
  public final TransactionActivity activity;

  public AmountTextWatcher(TransactionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    j_2.f(s, "s");
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    j_2.f(s, "s");
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    j_2.f(s, "s");
    try {
      TransactionActivity tACtivity = activity;
      int i = TransactionActivity.DEFAULT_CODE;
      r7.c_2 pair = tACtivity.validateInput();
      // The error text shows only when validation flags etPayment. Otherwise it is hidden but
      // keeps its space.
      if (((Number)pair.a).intValue() == R.id.etPayment) {
        ActivityTransactionBinding binding = activity.binding;
        j_2.c(binding);
        binding.tvPaymentError.setVisibility(0);
        binding = activity.binding;
        j_2.c(binding);
        binding.tvPaymentError.setText((CharSequence)pair.b);
      } else {
        ActivityTransactionBinding hiddenBinding = activity.binding;
        j_2.c(hiddenBinding);
        hiddenBinding.tvPaymentError.setVisibility(4);
      }

      // The Pay colour depends only on whether the field is empty, not on whether validation
      // passed.
      if (s.length() > 0) {
        ActivityTransactionBinding activeBinding = activity.binding;
        j_2.c(activeBinding);
        activeBinding.tvPay.setTextColor(e0.a_2.d_2.a(activity, R.color.colorPrimaryInteractive));
      } else {
        ActivityTransactionBinding inactiveBinding = activity.binding;
        j_2.c(inactiveBinding);
        inactiveBinding.tvPay.setTextColor(e0.a_2.d_2.a(activity, R.color.darkGrey));
      }
    } catch (Exception e) {
      // UI update failures are ignored
    }
  }
}
