package settings;

/**
 * The optimised build's name for the injector NotesInjector: the fragment component implements it through
 * this name.
 */
public interface SettingsContract4 extends app.settings.NotesInjector {
}
