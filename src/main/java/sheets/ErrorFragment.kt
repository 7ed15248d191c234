/*
 * A bottom sheet that observes an error LiveData given by whoever opens it and passes each value
 * to ResponseCallback.
 */
package sheets

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.torritra.response.ResponseCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.error.Error

/**
 * A sheet that reports the failure of a call its opener made: the opener hands it the call's error
 * stream ([errors]), and each error that arrives is shown as a message (ResponseCallback code 21).
 */
class ErrorFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = ErrorFragment::class.java.simpleName
    }

    /** The errors of the opener's call; set before the sheet is shown. */
    var errors: LiveData<Error>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // errors must be assigned before onCreate; if it is still null, nothing is observed. The
        // sheet itself is the lifecycle owner, so the observation ends when the sheet is
        // destroyed.
        errors?.observe(this, ResponseCallback(this))
    }
}
