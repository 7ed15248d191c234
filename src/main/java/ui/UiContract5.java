package ui;

/**
 * The optimised build's name for the injector WeldeTecComponent: the fragment component implements it through
 * this name.
 */
public interface UiContract5 extends app.ui.WeldeTecComponent {
}
