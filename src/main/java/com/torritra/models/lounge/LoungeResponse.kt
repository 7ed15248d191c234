package com.torritra.models.lounge

/**
 * The answer of the lounge call: one page of lounge tables and the page count.
 */
data class LoungeResponse(
    var loungeTables: List<LoungeTablesItem>? = null,
    var totalPages: Int? = null
)
