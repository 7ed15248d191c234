/*
 * Declares the one call through which the fragment component fills a ComponentTargetFragment's
 * members.
 */
package app.event;

/**
 * The injector of HiltBaseFragmentTwo's screens: the base casts its fragment's component to this on
 * the first attach and hands it the screen. The fragment component implements it.
 */
public interface FragmentInjectionEntryPoint {
    void injectFragment(ComponentTargetFragment fragment);
}
