/*
 * One inject method, through which a fragment component receives the WeldeTecFragment screen.
 */
package app.ui;

/**
 * The injector of WeldeTecFragment: HiltInjectedBase casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface WeldeTecComponent {
    void inject(WeldeTecFragment weldeTecFragment);
}
