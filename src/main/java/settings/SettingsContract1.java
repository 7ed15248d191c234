package settings;

/**
 * The optimised build's name for the injector InterestsInjector: the fragment component implements it through
 * this name.
 */
public interface SettingsContract1 extends app.settings.InterestsInjector {
}
