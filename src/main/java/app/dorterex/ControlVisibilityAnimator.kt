package app.dorterex

import android.view.ViewGroup
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import io.reactivex.functions.Consumer

/**
 * The booth sheet's failed bookmark removal (code 0, DorteRexViewProfileBottomSheetFragment):
 * shows the generic error and frees the bookmark button.
 */
class ControlVisibilityAnimator(
    private val fragment: DorteRexViewProfileBottomSheetFragment,
    private val code: Int
) : Consumer<Boolean> {

    override fun accept(failed: Boolean) {
        if (!fragment.isAdded) return
        val activity = fragment.requireActivity()
        SnackbarHelper.showSnackbar(
            activity,
            fragment.getString(R.string.SOMETHING_WENT_WRONG),
            activity.window.decorView as ViewGroup,
            3000
        )
        fragment.fragmentDorteRexViewProfileBinding.bookmarkContainer.isEnabled = true
    }
}
