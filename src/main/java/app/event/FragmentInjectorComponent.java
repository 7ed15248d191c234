/*
 * Declares the one call through which the fragment component fills FragmentInjectable's injected
 * members.
 */
package app.event;

/**
 * The injector of FragmentInjectable: HiltBaseFragmentOne casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface FragmentInjectorComponent {
    void injectFragment(FragmentInjectable fragmentInjectable);
}
