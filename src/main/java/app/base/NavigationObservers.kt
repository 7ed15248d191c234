/*
 * Holds one shared observer for failed update checks; it only logs the error's code and message,
 * and prints null for any missing part.
 */
package app.base

import android.util.Log
import androidx.lifecycle.Observer
import com.torritra.models.error.Error

/** The main screen's shared observers: a failed app-update check is only logged. */
object NavigationObservers {
    @JvmField
    val appUpdateErrorObserver: Observer<Error?> = Observer { error ->
        Log.d("AppUpdate", "app-update check failed: " + error?.code + " " + error?.message)
    }
}
