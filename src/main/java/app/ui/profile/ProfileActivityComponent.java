package app.ui.profile;

/**
 * The injector of ProfileActivity: BaseProfileActivity casts its activity's component to this when it is created and hands
 * it the screen. The activity component implements it.
 */
public interface ProfileActivityComponent {
    void inject(com.torritra.ui.activity.profile.ProfileActivity profileActivity);
}
