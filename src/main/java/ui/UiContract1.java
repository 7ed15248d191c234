package ui;

/**
 * The optimised build's name for the injector ExhibitorDetailComponent: the fragment component implements it through
 * this name.
 */
public interface UiContract1 extends app.ui.ExhibitorDetailComponent {
}
