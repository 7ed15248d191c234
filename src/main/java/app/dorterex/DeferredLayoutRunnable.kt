/*
 * Handles failure signals for the booth profile sheet: whatever Boolean arrives, it shows the
 * generic error snackbar with duration 3000 over the activity's decor view, then turns
 * bookmarkContainer back on unless code is 1, so codes 0 and 2 free the bookmark button and a
 * rating failure leaves it alone.
 */
package app.dorterex

import android.view.ViewGroup
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import io.reactivex.functions.Consumer

/**
 * The booth sheet's failed calls (DorteRexViewProfileBottomSheetFragment): 0 a bookmark being
 * removed, 1 a rating, 2 a bookmark being added. Each event shows the generic error; a failed
 * bookmark frees its button.
 */
class DeferredLayoutRunnable(
    private val fragment: DorteRexViewProfileBottomSheetFragment,
    private val code: Int
) : Consumer<Boolean> {

    override fun accept(failed: Boolean) {
        // Skipped once the fragment is detached, since requireActivity would throw there and the
        // binding may already be gone.
        if (!fragment.isAdded) return
        val activity = fragment.requireActivity()
        SnackbarHelper.showSnackbar(
            activity,
            fragment.getString(R.string.SOMETHING_WENT_WRONG),
            activity.window.decorView as ViewGroup,
            3000
        )
        if (code != 1) fragment.fragmentDorteRexViewProfileBinding.bookmarkContainer.isEnabled = true
    }
}
