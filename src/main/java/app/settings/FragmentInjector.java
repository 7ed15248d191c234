/*
 * A single-method contract: inject hands the edit-profile screen to whatever supplies its
 * dependencies.
 */
package app.settings;

/**
 * The injector of EditProfileFragment: HiltFragmentBaseA casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface FragmentInjector {
    void inject(EditProfileFragment editProfileFragment);
}
