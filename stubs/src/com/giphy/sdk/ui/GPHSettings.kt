package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.RatingType

/**
 * Stand-in for Giphy UI's picker settings: the content types offered and the rating the results
 * keep to.
 */
data class GPHSettings(
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif, GPHContentType.sticker, GPHContentType.text),
    var rating: RatingType = RatingType.pg13
) : java.io.Serializable
