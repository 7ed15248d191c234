/*
 * One inject method, through which a fragment component receives a ScreenTarget screen.
 */
package app.ui;

/**
 * The injector of ScreenTarget: HiltInjectedBaseE casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface ScreenComponent {
    void inject(ScreenTarget screenTarget);
}
