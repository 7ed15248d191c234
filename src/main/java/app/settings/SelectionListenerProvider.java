/*
 * HiltFragmentBaseK casts its component to this, passing itself as SettingsGeneralFragment.
 */
package app.settings;

public interface SelectionListenerProvider {
    void addSelectionListener(SettingsGeneralFragment generalFragment);
}
