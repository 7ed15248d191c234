/*
 * HiltFragmentBaseI casts its component to this, passing itself as SettingsFragment.
 */
package app.settings;

public interface AdapterListenerProvider {
    void addListener(SettingsFragment listener);
}
