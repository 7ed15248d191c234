/*
 * One instance per kind. It ignores null answers and answers after detachment, and shows any error
 * without changing state. Otherwise the bookmark flag comes from kind alone, not from the answer's
 * content, and the stored detail and the icon are updated together.
 */
package app.schedule

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse

/**
 * The speaker sheet's bookmark answers: kind 1 an add, kind 0 a removal. An answer without an
 * error marks the speaker bookmarked (or not) and sets the icon; an error is shown.
 */
class SpeakerSheetObserver(private val sheet: SpeakerProfileSheet, private val kind: Int) : Observer<CommonResponse<*>?> {

    override fun onChanged(value: CommonResponse<*>?) {
        if (value == null || !sheet.isAdded) return
        val error = value.error
        if (error != null) {
            SnackbarHelper.showApiError(sheet.requireActivity(), error, "")
            return
        }
        val bookmarked = kind == 1
        // If the profile has not loaded yet, only the icon changes.
        sheet.peopleDetailResponse?.isBookmark = bookmarked
        sheet.layoutBottomSheetBinding.imgBookmark.setImageResource(
            if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
    }
}
