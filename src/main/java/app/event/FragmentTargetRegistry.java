/*
 * Declares the one call through which the fragment component fills a RegistryTargetFragment's
 * members.
 */
package app.event;

/**
 * The injector of HiltBaseFragmentNine's screens: the base casts its fragment's component to this
 * on the first attach and hands it the screen. The fragment component implements it.
 */
public interface FragmentTargetRegistry {
    void registerTarget(RegistryTargetFragment fragment);
}
