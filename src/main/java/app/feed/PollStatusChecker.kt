/*
 * Compares the resource text with the status exactly, case included. A null status never matches.
 */
package app.feed

import android.content.Context

/** Whether a poll's status is the one the string [statusRes] names (ACTION_LIVE ...). */
object PollStatusChecker {
    @JvmStatic
    fun matchesStatus(context: Context, statusRes: Int, status: String?): Boolean =
        context.getString(statusRes) == status
}
