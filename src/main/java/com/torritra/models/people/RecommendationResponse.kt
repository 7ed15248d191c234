package com.torritra.models.people

/**
 * The people recommended to the user.
 */
data class RecommendationResponse(
    var recommendation: List<RecommendationItem?>? = null
)
