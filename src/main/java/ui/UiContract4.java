package ui;

/**
 * The optimised build's name for the injector UiHelper: the fragment component implements it through
 * this name.
 */
public interface UiContract4 extends app.ui.UiHelper {
}
