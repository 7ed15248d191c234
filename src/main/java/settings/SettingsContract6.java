package settings;

/**
 * The optimised build's name for the injector FragmentInjector: the fragment component implements it through
 * this name.
 */
public interface SettingsContract6 extends app.settings.FragmentInjector {
}
