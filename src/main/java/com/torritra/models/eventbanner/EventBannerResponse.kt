package com.torritra.models.eventbanner

/**
 * The Reception banners of an event, with the event they belong to.
 */
data class EventBannerResponse(
    var eventBanner: List<EventBannerItem>? = null,
    var eventDetails: EventDetails? = null
)
