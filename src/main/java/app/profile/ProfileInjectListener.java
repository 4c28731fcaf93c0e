/*
 * Connects a profile activity's context-available event to its one-time injection.
 */
package app.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileInjectListener implements OnContextAvailableListener {
    public final ProfileBaseActivity activity;

    public ProfileInjectListener(ProfileBaseActivity profileBaseActivity) {
        this.activity = profileBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Repeated calls are harmless because inject checks its own flag.
        this.activity.inject();
    }
}
