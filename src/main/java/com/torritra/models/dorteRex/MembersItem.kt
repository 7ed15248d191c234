package com.torritra.models.dorteRex

/**
 * One team member of a booth (also built from a people recommendation), in the order its callers pass it.
 */
data class MembersItem(
    var lastName: String? = null,
    var profilePictures: ProfilePicturesTeamMember? = null,
    var groups: List<String>? = null,
    var isOnline: Boolean? = null,
    var organisationName: String? = null,
    var userId: String? = null,
    var email: String? = null,
    var accessType: String? = null,
    var firstName: String? = null,
    var phone: String? = null,
    var ids: String? = null,
    var exhibitorId: String? = null,
    var designation: String? = null,
    var timezone: String? = null,
    var isBookmark: Boolean? = null
)
