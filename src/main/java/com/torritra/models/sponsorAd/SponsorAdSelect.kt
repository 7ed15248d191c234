package com.torritra.models.sponsorAd

/**
 * A sponsor ad already clicked in an event section, kept so that each click is tracked once.
 */
data class SponsorAdSelect(
    var sectionId: String? = null,
    var id: String? = null,
    var isClick: Boolean = false
)
