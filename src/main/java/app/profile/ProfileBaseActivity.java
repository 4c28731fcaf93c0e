/*
 * Base for the profile screen that injects its dependencies once, through ProfileComponent, as
 * soon as a context is available.
 */
package app.profile;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_profile.ProfileActivity;

public abstract class ProfileBaseActivity extends SessionActivity {
    /**
     * Guard flag that makes repeated inject calls no-ops.
     */
    public boolean injected = false;

    public ProfileBaseActivity() {
        // Injection runs once the context becomes available.
        addOnContextAvailableListener(new ProfileInjectListener(this));
    }

    @Override
    public final void inject() {
        // The cast assumes the concrete instance is a ProfileActivity.
        if (!this.injected) {
            this.injected = true;
            ((ProfileComponent) generatedComponent()).inject((ProfileActivity) this);
        }
    }
}
