/*
 * HiltFragmentBaseJ casts its component to this, passing itself as SettingsFragment2.
 */
package app.settings;

public interface UpdateListenerProvider {
    void addUpdateListener(SettingsFragment2 generalFragment);
}
