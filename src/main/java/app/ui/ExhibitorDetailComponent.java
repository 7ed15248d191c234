/*
 * A single-method contract that gives the component one ExhibitorDetailFragment instance to
 * inject.
 */
package app.ui;

/**
 * The injector of ExhibitorDetailFragment: HiltInjectedBaseF casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface ExhibitorDetailComponent {
    void inject(ExhibitorDetailFragment exhibitorDetailFragment);
}
