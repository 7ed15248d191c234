package com.torritra.models.contest

/**
 * The request of the contest calls: paging and filters for the list, ids for detail and delete,
 * and the text and media of a new entry.
 */
data class ContestRequest(
    var page: Int? = null,
    var limit: Int? = null,
    var contestType: String? = null,
    var status: String? = null,
    var contestId: String? = null,
    var feedId: String? = null,
    var info: String? = null,
    var feedType: String? = null,
    var imageWidth: String? = null,
    var imageHeight: String? = null,
    var imageFileName: String? = null,
    var imageUrl: String? = null,
    var video: String? = null,
    var videoSubType: String? = null
)
