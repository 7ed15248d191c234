/*
 * An immutable wrapper whose values are fixed when it is built and read only through the getters
 * written out for getStatus, getSuccess and getMessage.
 */
package com.torritra.models.meeting

/**
 * The outcome of a meeting request as the request sheet reads it: whether it was sent, and the
 * server's message.
 */
class MeetingRequestResult(private val status: Status) {
    fun getStatus(): Status = status

    class Status(private val success: Boolean, private val message: String?) {
        fun getSuccess(): Boolean = success

        fun getMessage(): String? = message
    }
}
