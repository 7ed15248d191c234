package com.torritra.models.onboarding

/**
 * The value entered for one field of a grouped profile field, in one team (group entry).
 */
data class GroupValueItem(
    var id: String? = null,
    var team: Int? = null,
    var fieldValue: String? = null
)
