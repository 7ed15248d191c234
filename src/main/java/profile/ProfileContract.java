package profile;

/**
 * The optimised build's name for the injector ProfileActivityComponent: the activity component implements it through
 * this name.
 */
public interface ProfileContract extends app.ui.profile.ProfileActivityComponent {
}
