package settings;

/**
 * The optimised build's name for the injector LookingForInjector: the fragment component implements it through
 * this name.
 */
public interface SettingsContract3 extends app.settings.LookingForInjector {
}
