/*
 * A mutable meeting row whose fields all start null; the start and end times are Longs, and the
 * status is kept as the server's text.
 */
package com.torritra.models.meeting

import com.torritra.models.chat.Attendees

/**
 * One meeting of a meeting page: its id and the other user it is with.
 */
class ListitemItem {
    var id: String? = null
    var targetUser: Attendees? = null

    var meetingId: String? = null
    var meetingStartTime: Long? = null
    var meetingEndTime: Long? = null
    var message: String? = null
    /** PENDING, ACCEPTED or DECLINED. */
    var status: String? = null
}
