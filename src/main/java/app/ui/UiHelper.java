/*
 * One inject method, through which a fragment component receives a UiHelperTarget screen.
 */
package app.ui;

/**
 * The injector of UiHelperTarget: HiltInjectedBaseAlt casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface UiHelper {
    void inject(UiHelperTarget uiHelperTarget);
}
