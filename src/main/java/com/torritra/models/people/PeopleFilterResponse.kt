package com.torritra.models.people

/**
 * One page of the values of a people filter.
 */
data class PeopleFilterResponse(
    var totalPages: Int? = null,
    var listFilter: List<String>? = null
)
