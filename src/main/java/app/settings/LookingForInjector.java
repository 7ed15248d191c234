/*
 * A single-method contract: inject hands the looking-for screen to whatever supplies its
 * dependencies.
 */
package app.settings;

/**
 * The injector of LookingForFragment: HiltFragmentBaseF casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface LookingForInjector {
    void inject(LookingForFragment lookingForFragment);
}
