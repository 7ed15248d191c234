package com.torritra.models.statecall

import java.io.Serializable

/**
 * A sponsor ad of an event section: its image and what tapping it does, by callToActionType:
 * "URL" opens callToActionUrl, "BOOTH" opens the booth callToActionBooth.
 */
data class SponsorAdsMain(
    var id: String? = null,
    var eventSectionId: String? = null,
    var image: String? = null,
    var callToActionType: String? = null,
    var callToActionUrl: String? = null,
    var callToActionBooth: String? = null
) : Serializable
