package com.torritra.models

/**
 * One card of the exhibitor analytics summary: its label, icon and count.
 */
data class AnalyticsSummaryModel(
    var summaryCategory: String? = null,
    var imageId: Int? = null,
    var summaryCount: Int? = null
)
