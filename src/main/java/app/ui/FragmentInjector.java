/*
 * Declares the single inject call a fragment component offers for a FragmentTarget screen.
 */
package app.ui;

/**
 * The injector of FragmentTarget: HiltInjectedFragmentC casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface FragmentInjector {
    void inject(FragmentTarget fragmentTarget);
}
