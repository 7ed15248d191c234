package com.torritra.models.people

/**
 * The exhibitor a person belongs to, shown in the person's profile.
 */
data class ExhibitorDetail(
    var id: String? = null,
    var name: String? = null,
    var profileImg: String? = null
)
