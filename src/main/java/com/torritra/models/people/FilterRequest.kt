package com.torritra.models.people

/**
 * Asks for a page of the values of one people filter field (the field's name as the server
 * filters by it).
 */
data class FilterRequest(
    var field: String? = null
)
