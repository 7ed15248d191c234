package app.ui

/**
 * The screen HiltInjectedFragmentB injects: on its first attach the base hands itself, as this type, to its
 * fragment component's PreferenceStore. No screen of this program is built on HiltInjectedFragmentB yet; the one
 * that is implements this, or the cast in the base's attach throws.
 */
interface ViewCounter
