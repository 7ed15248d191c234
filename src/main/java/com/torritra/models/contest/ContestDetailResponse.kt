package com.torritra.models.contest

import java.io.Serializable

/**
 * The details of one contest: its feed, whether attendees may comment, its attached files,
 * whether an entry must carry an attachment (1) and its description;
 * passed between the contest screens as a Serializable.
 */
data class ContestDetailResponse(
    var feedId: String? = null,
    var isAttendeeCanComment: Int? = null,
    var multipleFile: List<MultipleFileItem>? = null,
    var isAttachmentMandatory: Int? = null,
    var description: String? = null
) : Serializable
