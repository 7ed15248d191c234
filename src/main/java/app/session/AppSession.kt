/*
 * Holds one process-wide, nullable AppSession in its companion; @JvmStatic gives Java callers
 * static accessors for it.
 */
package app.session

/**
 * The signed-in session the screens share while the app runs. Logging out (app.ui.ResponseObserver
 * kind 11) drops it, so the next sign-in starts a new one.
 */
class AppSession {

    companion object {
        /** The current session; null once the user has logged out. */
        @JvmStatic
        var instance: AppSession? = null
    }
}
