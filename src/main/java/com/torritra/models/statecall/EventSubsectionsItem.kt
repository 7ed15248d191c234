package com.torritra.models.statecall

/**
 * A subsection of a navigation section (e.g. "ATTENDEES" under "PEOPLE"); segregateProfileIntoTabs
 * "1" splits its profiles into the tabs listed in showProfile.
 */
data class EventSubsectionsItem(
    var eventSubectionMetaName: String? = null,
    var segregateProfileIntoTabs: String? = null,
    var showProfile: List<ShowProfileItem>? = null
)
