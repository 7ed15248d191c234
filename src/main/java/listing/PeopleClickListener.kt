/*
 * Handles both kinds of attendee tap. With openChat, it starts NewChatActivity with the attendee
 * as the chat target and the attendee's name as the chat name. Otherwise it shows the profile
 * sheet, keyed by the same id.
 */
package listing

import android.content.Intent
import android.os.Bundle
import app.event.PeopleListFragment
import app.schedule.AttendeeActionCallback
import app.timezone.AttendeeListFragment
import com.torritra.models.chat.Attendees
import com.torritra.ui.activity.chat.NewChatActivity

/**
 * Attendee rows of the people list: a tap opens the attendee's profile sheet, the chat icon a
 * chat with the attendee.
 */
class PeopleClickListener(val fragment: PeopleListFragment) : AttendeeListFragment.AttendeeClickListener {
    override fun onAttendeeClick(attendee: Attendees, position: Int, openChat: Boolean) {
        if (openChat) {
            val intent = Intent(fragment.requireContext(), NewChatActivity::class.java)
            intent.putExtra("IsFromChatMessages", true)
            intent.putExtra("CHAT_ID", "")
            // userId wins, and id is used only when userId is null.
            intent.putExtra("TARGET_ID", attendee.userId ?: attendee.id)
            // Null name parts are dropped before the join: first name Ada with no last name gives
            // Ada.
            intent.putExtra("CHAT_NAME", listOfNotNull(attendee.firstName, attendee.lastName).joinToString(" "))
            fragment.startActivity(intent)
            // Returns so that a chat tap does not also open the sheet.
            return
        }
        // The callback handed to the sheet ignores both of its arguments.
        val sheet = AttendeeActionCallback(0, PeopleListFragment::class.java.simpleName, { _, _ -> })
        sheet.arguments = Bundle().apply { putString("AttendeeId", attendee.userId ?: attendee.id) }
        AttendeeActionCallback.prepareToShow()
        sheet.show(fragment.requireActivity().supportFragmentManager, AttendeeActionCallback.TAG)
    }
}
