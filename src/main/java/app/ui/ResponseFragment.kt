/*
 * Holds the host Activity, captured in onAttach, and a marker; everything else comes from
 * BaseFragment and from the screen built on it.
 */
package app.ui

import android.app.Activity
import android.content.Context
import app.event.BaseFragment

/**
 * A screen whose calls answer with a message: ResponseToastObserver shows an answer's message in
 * a toast (mode 0) and a failed call's error code in a snackbar over [activityToPass] (mode 1).
 * The calls come from the screen built on it.
 */
open class ResponseFragment : BaseFragment() {

    /** The activity the snackbars show over, kept from [onAttach]. */
    lateinit var activityToPass: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // lateinit, so reading activityToPass before the first attach throws.
        activityToPass = requireActivity()
    }

    companion object {
        /** The class marker ResponseToastObserver reads. */
        @JvmField
        val TAG = 0
    }
}
