/*
 * A single observer class handles three answers for the booth profile sheet, chosen by code. Codes
 * 0 and 2 set the bookmark flag to false or true and swap the icon; any other code treats the data
 * as a rating. It reads and writes the sheet's exhibitorDetail and binding directly, so it only
 * acts while the sheet is added.
 */
package app.dorterex

import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse

/**
 * The booth sheet's answers (DorteRexViewProfileBottomSheetFragment): 0 a bookmark removed,
 * 1 a rating sent, 2 a bookmark added. A success updates the bookmark icon or says the rating;
 * an error shows its message; the bookmark button takes taps again either way.
 */
class LoadingObserver(
    private val fragment: DorteRexViewProfileBottomSheetFragment,
    private val code: Int
) : Observer<CommonResponse<*>?> {

    override fun onChanged(value: CommonResponse<*>?) {
        // Skips null answers and a detached sheet, whose activity and binding are not available.
        if (value == null || !fragment.isAdded) return
        val activity = fragment.requireActivity()
        val error = value.error
        // An error only shows a snackbar; the stored detail and the icon keep their previous
        // state.
        if (error != null) {
            SnackbarHelper.showSnackbar(
                activity,
                error.message?.takeIf { it.isNotEmpty() } ?: fragment.getString(R.string.SOMETHING_WENT_WRONG),
                activity.window.decorView as ViewGroup,
                3000
            )
        } else when (code) {
            0, 2 -> {
                // Code 2 is an added bookmark and 0 a removed one, so one branch handles both and
                // picks the icon from the new state.
                val bookmarked = code == 2
                fragment.exhibitorDetail?.isBookmark = bookmarked
                fragment.fragmentDorteRexViewProfileBinding.bookmarkIcon.setImageResource(
                    if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
                )
            }
            else -> {
                // A safe cast: data of any other type leaves the stored rating unchanged, but the
                // title is still set.
                val rating = value.success?.data as? ExhibitorRatingResponse
                rating?.rating?.let { fragment.exhibitorDetail?.rating = it.toString() }
                fragment.fragmentDorteRexViewProfileBinding.ratingTitle.text =
                    fragment.getString(R.string.YOU_RATED_US)
                val message = value.success?.message
                if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
        // The rating answer (code 1) never touches the bookmark button; codes 0 and 2 enable it
        // again whether the call succeeded or failed.
        if (code != 1) fragment.fragmentDorteRexViewProfileBinding.bookmarkContainer.isEnabled = true
    }
}
