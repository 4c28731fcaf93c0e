package app.pin;

import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;

/**
 * SetPinBaseActivity casts its component to this type to inject the wallet PIN screen.
 */
public interface SetWalletPinInjector {
    void injectActivity(SetWalletPinActivity activity);
}
