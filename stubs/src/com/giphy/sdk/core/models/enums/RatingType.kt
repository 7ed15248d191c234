package com.giphy.sdk.core.models.enums

/** Stand-in for Giphy's content ratings. */
enum class RatingType {
    y, g, pg, pg13, r, unrated
}
