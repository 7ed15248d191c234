package com.torritra.models.dorteRex

/**
 * The answer to rating a booth: the rating now stored.
 */
data class ExhibitorRatingResponse(
    var rating: Int? = null
)
