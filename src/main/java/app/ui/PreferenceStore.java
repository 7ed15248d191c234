/*
 * One method: the fragment component receives a ViewCounter screen through it and supplies that
 * screen's dependencies.
 */
package app.ui;

/**
 * The optimised build's name for the injector of ViewCounter (not the preferences, which are util.PreferenceStore):
 * HiltInjectedFragmentB casts its fragment's component to this on the first attach and hands it the screen. The
 * fragment component implements it.
 */
public interface PreferenceStore {
    void inject(ViewCounter viewCounter);
}
