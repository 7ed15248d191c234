package com.torritra.models.meeting

/**
 * One meeting of a meeting page; the callers only list it.
 */
class ListitemItem {
    var meetingId: String? = null
    /** The other person's name. */
    var withName: String? = null
    var meetingStartTime: Long? = null
    var meetingEndTime: Long? = null
    var message: String? = null
    /** PENDING, ACCEPTED or DECLINED. */
    var status: String? = null
}
