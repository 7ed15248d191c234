package app.event;

/**
 * The screens that InjectableFragmentTwo injects implement this (the optimised build's name for
 * them in app.event; the booth's chat dialog is app.dorterex.ExhibitorChatDialog); the fragment
 * component hands each one its members through ExhibitorChatDialogInjector.
 */
public interface ExhibitorChatDialog {
}
