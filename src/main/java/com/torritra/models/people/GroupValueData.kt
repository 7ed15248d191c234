package com.torritra.models.people

/**
 * One value of a grouped profile field, with the team (group entry) it belongs to.
 */
data class GroupValueData(
    var id: String? = null,
    var team: String? = null,
    var fieldName: String? = null,
    var fieldValue: String? = null
)
