package com.torritra.models.people

/**
 * A recommended person to meet.
 */
data class RecommendationItem(
    var id: String? = null,
    var userId: String? = null,
    var accessType: String? = null,
    var groups: List<String>? = null,
    var isBookmark: Boolean? = null,
    var user: User? = null
)
