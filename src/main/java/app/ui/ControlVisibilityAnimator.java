/*
 * A single-method contract that gives the component one DeferredLayoutRunnable instance to inject.
 */
package app.ui;

/**
 * The injector of DeferredLayoutRunnable: HiltInjectedFragment casts its fragment's component to this on the first attach
 * and hands it the screen. The fragment component implements it.
 */
public interface ControlVisibilityAnimator {
    void inject(DeferredLayoutRunnable deferredLayoutRunnable);
}
