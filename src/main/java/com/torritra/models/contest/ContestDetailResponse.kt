package com.torritra.models.contest

import java.io.Serializable

/**
 * The details of one contest: its feed, whether attendees may comment, and its attached files;
 * passed between the contest screens as a Serializable.
 */
data class ContestDetailResponse(
    var feedId: String? = null,
    var isAttendeeCanComment: Int? = null,
    var multipleFile: List<MultipleFileItem>? = null
) : Serializable
