/*
 * A single-method contract: inject hands the interests screen to whatever supplies its
 * dependencies.
 */
package app.settings;

/**
 * The injector of InterestsFragment: HiltFragmentBaseD casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface InterestsInjector {
    void inject(InterestsFragment interestsFragment);
}
