/*
 * Registers a context-available callback at construction so that injection runs once a context
 * exists. The injected flag stops a second injection, and the cast means only a
 * SetWalletPinActivity can be injected without a ClassCastException.
 */
package app.pin;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;

public abstract class SetPinBaseActivity extends SessionActivity {

    public boolean injected = false;

    public SetPinBaseActivity() {
        this.addOnContextAvailableListener(new PinActivityCallback(this));
    }

    // Injects the activity only once.
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }

        this.injected = true;
        ((SetWalletPinInjector) this.generatedComponent()).injectActivity((SetWalletPinActivity) this);
    }
}
