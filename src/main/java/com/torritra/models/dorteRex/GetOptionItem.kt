package com.torritra.models.dorteRex

/**
 * One option of a poll, with its vote count.
 */
data class GetOptionItem(
    var id: String? = null,
    var title: String? = null,
    var count: Int? = null
)
