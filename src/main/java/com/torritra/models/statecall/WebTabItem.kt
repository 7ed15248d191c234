package com.torritra.models.statecall

/**
 * A section of the event's navigation (e.g. "AGENDA", "PEOPLE"), its subsections and the roles it
 * is visible to.
 */
data class WebTabItem(
    var eventSectionMetaName: String? = null,
    var eventSubsections: List<EventSubsectionsItem>? = null,
    var visibleTo: List<String>? = null,
    /** The address of the organiser's web app, for an "Embed Your App" section. */
    var link: String? = null,
    /** The section's sponsor ads, shown on its sponsor banner. */
    var sponsorAds: List<SponsorAdsMain?>? = null
)
