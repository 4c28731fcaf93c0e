/*
 * Dependency-injection entry point that fills in a ProfileActivity's members.
 */
package app.profile;

import com.garvolin.ppiwallet.activity_profile.ProfileActivity;

public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);
}
