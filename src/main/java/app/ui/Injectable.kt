package app.ui

/**
 * The screen HiltDialogFragment injects: on its first attach the base hands itself, as this type, to its
 * fragment component's ComponentInjector. No screen of this program is built on HiltDialogFragment yet; the one
 * that is implements this, or the cast in the base's attach throws.
 */
interface Injectable
