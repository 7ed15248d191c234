/*
 * A single-method contract: inject hands the notes screen to whatever supplies its dependencies.
 */
package app.settings;

/**
 * The injector of NotesFragment: HiltFragmentBaseG casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface NotesInjector {
    void inject(NotesFragment notesFragment);
}
