package com.torritra.models.userinteraction

/**
 * An organisation to filter by: its id, name and type.
 */
data class OrganisationListItem(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null
)
