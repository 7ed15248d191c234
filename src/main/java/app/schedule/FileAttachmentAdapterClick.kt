/*
 * Opens the exhibitor profile for the speaker's booth when the row is tapped. It uses the detail
 * response the listener was built with and the fragment manager of the sheet's activity.
 */
package app.schedule

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dorterex.ExhibitorProfileFragment
import com.torritra.models.people.PeopleDetailResponse

/** The speaker sheet's exhibitor row: a tap opens the booth the speaker belongs to. */
class FileAttachmentAdapterClick(
    private val response: PeopleDetailResponse,
    private val sheet: SpeakerProfileSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing or non-numeric id, or a sheet no longer attached to an activity, makes the tap
        // do nothing.
        val exhibitorId = response.exhibitorDetails?.id?.toIntOrNull() ?: return
        val activity = sheet.activity as? FragmentActivity ?: return
        ExhibitorProfileFragment.newInstance(exhibitorId)
            .show(activity.supportFragmentManager, ExhibitorProfileFragment.TAG)
    }
}
