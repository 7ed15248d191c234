package com.torritra.models.eventbanner

/**
 * One banner of the Reception carousel: its image file and the link it opens.
 */
data class EventBannerItem(
    var imgFileName: String? = null,
    var link: String? = null
)
