package com.torritra.models.chat

import java.io.Serializable

/**
 * A people filter field (category); passed between screens in a Bundle.
 */
data class FilterFields(
    var id: String? = null
) : Serializable
