/*
 * Declares the inject entry a fragment component exposes for ProductFilesFragment.
 */
package app.ui;

/**
 * The injector of ProductFilesFragment: HiltInjectedBaseC casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface PollBottomSheetFragment {
    void inject(ProductFilesFragment productFilesFragment);
}
