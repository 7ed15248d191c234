/*
 * A private constructor with one shared instance, so every caller runs the same no-op and nothing
 * is created per call.
 */
package app.schedule

/** The profile upload's progress step that has nothing to show (the progress is not drawn). */
class ThemeUpdateRunnable private constructor() : Runnable {
    override fun run() {}

    companion object {
        @JvmField
        val instance = ThemeUpdateRunnable()
    }
}
