/*
 * A single-method contract: an implementer receives the full-screen image sheet in inject and
 * supplies its dependencies.
 */
package app.settings;

/**
 * The injector of the full-screen image sheet (FullScreenImageDialog, the sheet of HiltBottomSheetBase): the base casts
 * its fragment's component to this on the first attach and hands it the sheet. The fragment component implements it.
 */
public interface ControlVisibilityAnimator {
    void inject(FullScreenImageDialog fullScreenImageDialog);
}
