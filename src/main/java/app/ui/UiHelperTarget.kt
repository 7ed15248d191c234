package app.ui

/**
 * The screen HiltInjectedBaseAlt injects: on its first attach the base hands itself, as this type, to its
 * fragment component's UiHelper. No screen of this program is built on HiltInjectedBaseAlt yet; the one
 * that is implements this, or the cast in the base's attach throws.
 */
interface UiHelperTarget
