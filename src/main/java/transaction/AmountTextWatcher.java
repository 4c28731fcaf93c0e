/*
 * On every edit of the watched text, re-runs the activity's validateInput, shows or hides the
 * payment error from its result, and tints the pay button by whether the text is empty.
 */
package transaction;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ActivityTransactionBinding;

public final class AmountTextWatcher implements TextWatcher {
  public final TransactionActivity activity;

  public AmountTextWatcher(TransactionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // Only the Kotlin null check runs here and in beforeTextChanged, so all the work happens in
    // onTextChanged.
    Intrinsics.checkNotNullParameter(s, "s");
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Intrinsics.checkNotNullParameter(s, "s");
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(s, "s");
    try {
      Pair pair = activity.validateInput();
      // validateInput returns a Pair of a view id and a message. Only an id equal to
      // R.id.etPayment shows the message, and any other id hides the error.
      if (((Number)pair.getFirst()).intValue() == R.id.etPayment) {
        ActivityTransactionBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvPaymentError.setVisibility(View.VISIBLE);
        binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvPaymentError.setText((CharSequence)pair.getSecond());
      } else {
        ActivityTransactionBinding hiddenBinding = activity.binding;
        Intrinsics.checkNotNull(hiddenBinding);
        hiddenBinding.tvPaymentError.setVisibility(View.INVISIBLE);
      }

      // The colour follows the text length alone, not validity, so an invalid non-empty amount
      // still gets the interactive colour.
      if (s.length() > 0) {
        ActivityTransactionBinding activeBinding = activity.binding;
        Intrinsics.checkNotNull(activeBinding);
        activeBinding.btnPay.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryInteractive));
      } else {
        ActivityTransactionBinding inactiveBinding = activity.binding;
        Intrinsics.checkNotNull(inactiveBinding);
        inactiveBinding.btnPay.setTextColor(ContextCompat.getColor(activity, R.color.darkGrey));
      }
    } catch (Exception e) {
      // UI update failures are ignored
    }
  }
}
