package com.torritra.models.userinteraction

/**
 * The answer of a user interaction; for the organisation filter it lists the organisations.
 */
data class UserInteractionResponse(
    var organisationList: List<OrganisationListItem>? = null,
    /** For a Zoom meeting or webinar: the link that joins it. */
    var joinUrl: String? = null
)
