package com.torritra.models.weldetec

/**
 * A booth's analytics in Exhibitor Central: the summary counters and a page of analytics rows.
 */
data class ExhibitorAnalyticsResponse(
    var profileViewCount: Int? = null,
    var profileDownloadCount: Int? = null,
    var chatCount: Int? = null,
    var meetingCount: Int? = null,
    var ctaCount: Int? = null,
    var imageViewCount: Int? = null,
    var videoViewCount: Int? = null,
    var businessCount: Int? = null,
    var loungeMeetingCount: Int? = null,
    var leadsScanned: Int? = null,
    var analytics: List<AnalyticsItem>? = null,
    var totalPages: Int? = null
)
