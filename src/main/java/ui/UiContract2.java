package ui;

/**
 * The optimised build's name for the injector PollBottomSheetFragment: the fragment component implements it through
 * this name.
 */
public interface UiContract2 extends app.ui.PollBottomSheetFragment {
}
