package app.profile;

import d.b_2;

/**
 * Calls the activity's inject when the callback fires; repeat calls do nothing there.
 */
public final class ProfileActivityRunnable implements b_2 {
    public final ProfileBaseActivity activity;

    public ProfileActivityRunnable(ProfileBaseActivity profileBaseActivity) {
        this.activity = profileBaseActivity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
