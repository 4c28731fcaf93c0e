/*
 * Bottom sheet that collects the wallet PIN and passes it on through its Listener. setListener
 * must be called before the button is tapped, because the click handler calls listener with no
 * null check.
 */
package transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garvolin.ppiwallet.R;

/**
 * The pay screen's wallet PIN sheet: takes the 4-digit PIN and hands it to the listener.
 */
public final class OtpSheet extends TransactionBaseFragment {
  /**
   * Null until setListener runs.
   */
  public Listener listener;

  public interface Listener {
    void onOtpEntered(String otp);
  }

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.bottom_sheet_pay_pin, container, false);
    EditText etPayPin = view.findViewById(R.id.etPayPin);
    view.findViewById(R.id.btnPayPin).setOnClickListener(v -> {
      String pin = etPayPin.getText().toString();
      // "123" shows pay_pin_error and keeps the sheet open; "1234" passes, since length is the
      // only rule checked.
      if (pin.length() != 4) {
        etPayPin.setError(getString(R.string.pay_pin_error));
        return;
      }
      // The sheet is dismissed before the callback, so the listener runs while it closes.
      dismiss();
      listener.onOtpEntered(pin);
    });
    return view;
  }
}
