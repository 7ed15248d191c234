/*
 * Delegates the online check to NetworkUtils.isNetworkAvailable; @JvmStatic lets Java callers use
 * it without INSTANCE.
 */
package connectivity

import android.content.Context
import network.NetworkUtils

/** Whether the device is online, under the name the poll list uses (see NetworkUtils). */
object NetworkChecker {
    @JvmStatic
    fun isOnline(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
