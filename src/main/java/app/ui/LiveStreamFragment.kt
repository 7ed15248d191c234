/*
 * Declares only a companion marker, with no views or logic of its own, so the screen's behaviour
 * is all inherited from HiltInjectedBaseB.
 */
package app.ui

/**
 * A live stream's screen, from which a file can be shared: the upload observer (kind 2) puts the
 * chosen file to its signed URL and shows a refused one over this screen's activity. Nothing in
 * the app opens it yet; its views come with the screen that does. HiltInjectedBaseB injects it
 * (ViewCallbackTarget) on its first attach.
 */
class LiveStreamFragment : HiltInjectedBaseB() {
    companion object {
        /** The class marker EnableOnDismissListener (mode 0) reads. */
        @JvmField
        val TAG = 0
    }
}
