package app.ui

/**
 * The screen HiltInjectedBaseE injects: on its first attach the base hands itself, as this type, to its
 * fragment component's ScreenComponent. No screen of this program is built on HiltInjectedBaseE yet; the one
 * that is implements this, or the cast in the base's attach throws.
 */
interface ScreenTarget
