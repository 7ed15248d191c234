/*
 * A single-method contract: an implementer receives the files-and-documents screen and fills in
 * its dependencies.
 */
package app.settings;

/**
 * The injector of FileAndDocumentsFragment: HiltFragmentBaseB casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface DeferredRunnable {
    void inject(FileAndDocumentsFragment fileAndDocumentsFragment);
}
