package app.dorterex

import androidx.fragment.app.Fragment

/**
 * A second page of booths beside [DorteRexFragment] (the callback dispatcher serves both alike,
 * kind 17: a failed load shows the generic error over the activity). Nothing in the app opens it
 * yet; its rows and calls come with the screen that does.
 */
class DorteRexFragment2 : Fragment()
