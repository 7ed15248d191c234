package com.torritra.models.people

/**
 * Asks for a page (from 0) of the people recommended to the user.
 */
data class RecommendationRequest(
    var page: Int? = null,
    var limit: Int? = null
)
