package settings;

/**
 * The optimised build's name for the injector DeferredRunnable: the fragment component implements it through
 * this name.
 */
public interface SettingsContract7 extends app.settings.DeferredRunnable {
}
