package settings;

/**
 * The optimised build's name for the injector LanguageTimezoneInjector: the fragment component implements it through
 * this name.
 */
public interface SettingsContract2 extends app.settings.LanguageTimezoneInjector {
}
