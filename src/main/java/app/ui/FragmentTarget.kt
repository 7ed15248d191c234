package app.ui

/**
 * The screen HiltInjectedFragmentC injects: on its first attach the base hands itself, as this type, to its
 * fragment component's FragmentInjector. No screen of this program is built on HiltInjectedFragmentC yet; the one
 * that is implements this, or the cast in the base's attach throws.
 */
interface FragmentTarget
