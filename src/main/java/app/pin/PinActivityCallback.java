package app.pin;

import callback.ActivityInjectionCallback;

/**
 * Runs the owner's inject when onReady fires, not when the activity is constructed.
 */
public final class PinActivityCallback implements ActivityInjectionCallback {

    public final SetPinBaseActivity owner;

    public PinActivityCallback(SetPinBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        this.owner.inject();
    }
}
