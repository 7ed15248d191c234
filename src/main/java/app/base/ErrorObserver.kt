/*
 * Logs each non-null Error at warning level with its code and message. The private constructor and
 * the instance field keep a single shared observer.
 */
package app.base

import android.util.Log
import androidx.lifecycle.Observer
import com.torritra.models.error.Error

/**
 * The observer of failed calls whose screen shows nothing for them (a speaker sheet's detail, bound
 * to the activity so it outlives the sheet): each error is logged. One instance serves them all.
 */
class ErrorObserver private constructor() : Observer<Error?> {

    override fun onChanged(value: Error?) {
        // A null value is ignored.
        if (value != null) Log.w("ErrorObserver", "call failed: ${value.code} ${value.message}")
    }

    companion object {
        @JvmField
        val instance = ErrorObserver()
    }
}
