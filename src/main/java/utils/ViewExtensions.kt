/*
 * Small view helpers: visible and gone set a View's visibility, and isNetworkAvailable passes
 * straight through to NetworkUtils.
 */
package utils

import android.content.Context
import android.view.View
import network.NetworkUtils

/** Shows this view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides this view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Whether the device has a network that reaches the internet (see [NetworkUtils.isNetworkAvailable]). */
fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
