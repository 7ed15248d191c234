/*
 * Observes CommonResponse values for the exhibitor profile and stores their data on the fragment:
 * code 0 sets navigateCallResponse and any other code sets members. A null value or one carrying
 * an error changes nothing.
 */
package app.dorterex

import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.navigate.NavigateCallResponse

/**
 * The booth profile's answers from the navigation call (0: the event's navigation, which the
 * booth's chat hands on) and the team-member call (1: the booth's members).
 */
class DeferredRunnable(private val fragment: ExhibitorProfileFragment, private val code: Int) :
    Observer<CommonResponse<*>?> {

    override fun onChanged(value: CommonResponse<*>?) {
        if (value == null || value.error != null) return
        when (code) {
            // Data of another type sets navigateCallResponse to null rather than keeping the old
            // value.
            0 -> fragment.navigateCallResponse = value.success?.data as? NavigateCallResponse
            else -> {
                val response = value.success?.data as? ExhibitorTeamMemberResponse ?: return
                // Null members are dropped and a missing list gives an empty one; members [a,
                // null, b] are stored as [a, b].
                fragment.members = ArrayList(response.members?.filterNotNull().orEmpty())
            }
        }
    }
}
