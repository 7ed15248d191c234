/*
 * Declares the injection entry point that BaseProfileSectionsActivity casts its generated
 * component to.
 */
package app.ui.profile;

import com.torritra.ui.activity.profile.ProfileSectionsActivity;

public abstract interface ProfileSectionsInjector
{
    void inject(ProfileSectionsActivity injected);
}
