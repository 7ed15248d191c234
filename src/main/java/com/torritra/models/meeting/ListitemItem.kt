package com.torritra.models.meeting

import com.torritra.models.chat.Attendees

/**
 * One meeting of a meeting page: its id and the other user it is with.
 */
class ListitemItem {
    var id: String? = null
    var targetUser: Attendees? = null
}
