package ui;

/**
 * The optimised build's name for the injector ControlVisibilityAnimator: the fragment component implements it through
 * this name.
 */
public interface UiContract6 extends app.ui.ControlVisibilityAnimator {
}
