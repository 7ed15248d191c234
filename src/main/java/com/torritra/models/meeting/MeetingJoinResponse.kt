package com.torritra.models.meeting

/**
 * The answer of the meeting-join call; the callers only store and pass it on.
 */
class MeetingJoinResponse
