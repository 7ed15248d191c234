package settings;

/**
 * The optimised build's name for the injector ControlVisibilityAnimator: the fragment component implements it through
 * this name.
 */
public interface SettingsContract8 extends app.settings.ControlVisibilityAnimator {
}
