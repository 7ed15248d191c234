/*
 * On a tap, opens AttendeeActionCallback on the activity's fragment manager for that member. The
 * sheet's source is PeopleListFragment's simple name, and its result lambda does nothing.
 */
package fragments

import android.os.Bundle
import adapters.RecommendationAdapter
import app.event.PeopleListFragment
import app.schedule.AttendeeActionCallback
import com.torritra.models.dorteRex.MembersItem

/** Recommended people: a tap opens the person's profile sheet. */
class PeopleListAdapterListener(val fragment: PeopleListFragment) : RecommendationAdapter.MemberClickListener {
    override fun onMemberClick(member: MembersItem, position: Int) {
        val sheet = AttendeeActionCallback(0, PeopleListFragment::class.java.simpleName, { _, _ -> })
        // userId is preferred over ids; if both are null, the argument is stored as null.
        sheet.arguments = Bundle().apply { putString("AttendeeId", member.userId ?: member.ids) }
        // Called before every show, ahead of attaching the sheet.
        AttendeeActionCallback.prepareToShow()
        // requireActivity throws if the fragment is no longer attached to an activity.
        sheet.show(fragment.requireActivity().supportFragmentManager, AttendeeActionCallback.TAG)
    }
}
