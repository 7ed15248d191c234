package ui;

/**
 * The optimised build's name for the injector ScreenComponent: the fragment component implements it through
 * this name.
 */
public interface UiContract3 extends app.ui.ScreenComponent {
}
