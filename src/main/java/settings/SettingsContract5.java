package settings;

/**
 * The optimised build's name for the injector JsonParser: the fragment component implements it through
 * this name.
 */
public interface SettingsContract5 extends app.settings.JsonParser {
}
