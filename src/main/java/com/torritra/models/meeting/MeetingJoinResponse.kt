/*
 * A mutable holder for the joined meeting; both fields stay null until they are set.
 */
package com.torritra.models.meeting

/**
 * The answer of the meeting-join call: the meeting joined and the channel its call runs on.
 */
class MeetingJoinResponse {
    var meetingId: String? = null
    var channelName: String? = null
}
