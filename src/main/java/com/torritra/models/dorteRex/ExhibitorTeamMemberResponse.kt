package com.torritra.models.dorteRex

/**
 * A page of a booth's team members.
 */
data class ExhibitorTeamMemberResponse(
    var members: List<MembersItem?>? = null,
    var totalPages: Int? = null
)
