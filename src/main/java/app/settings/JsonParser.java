/*
 * A single-method contract: inject hands the profile-fields screen to whatever supplies its
 * dependencies.
 */
package app.settings;

/**
 * The injector of ProfileFieldsFragment: HiltFragmentBaseH casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface JsonParser {
    void inject(ProfileFieldsFragment profileFieldsFragment);
}
