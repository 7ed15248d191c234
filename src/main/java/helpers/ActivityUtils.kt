package helpers

import android.app.Activity

/** Checks on an activity before a result is shown on it. */
object ActivityUtils {

    /** Whether [activity] can still show something: neither finishing nor destroyed. */
    @JvmStatic
    fun isActive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
