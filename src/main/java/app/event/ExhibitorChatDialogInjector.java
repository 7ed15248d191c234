/*
 * Declares the one call through which the fragment component fills an ExhibitorChatDialog screen's
 * members.
 */
package app.event;

/**
 * The injector of the screens based on InjectableFragmentTwo: it casts its fragment's component
 * to this on the first attach and injects itself.
 */
public interface ExhibitorChatDialogInjector {
    void injectExhibitorChatDialog(ExhibitorChatDialog fragment);
}
