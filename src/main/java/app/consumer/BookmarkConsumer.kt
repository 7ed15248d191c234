/*
 * Reacts to the add-bookmark failure flag of a speaker sheet by resetting its bookmark icon and
 * showing a snackbar over the activity's whole window.
 */
package app.consumer

import android.view.ViewGroup
import app.schedule.SpeakerProfileSheet
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import io.reactivex.functions.Consumer

/**
 * The speaker sheet's bookmark failures (the add-bookmark view model signals true when an add
 * failed): the user is told, and the icon stays unbookmarked.
 */
class BookmarkConsumer(private val sheet: SpeakerProfileSheet) : Consumer<Boolean> {

    override fun accept(failed: Boolean) {
        // A false value needs no action, and a detached sheet has no activity (requireActivity
        // would throw), so both return early.
        if (!failed || !sheet.isAdded) return
        sheet.layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
        val activity = sheet.requireActivity()
        // The snackbar is attached to the window's decor view, so it shows over the whole sheet
        // and screen.
        SnackbarHelper.showSnackbar(
            activity, activity.getString(R.string.SOMETHING_WENT_WRONG),
            activity.window.decorView as ViewGroup, 3000, true
        )
    }
}
