package app.pin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the owner's inject when onContextAvailable fires, not when the activity is constructed.
 */
public final class PinActivityCallback implements OnContextAvailableListener {

    public final SetPinBaseActivity owner;

    public PinActivityCallback(SetPinBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
