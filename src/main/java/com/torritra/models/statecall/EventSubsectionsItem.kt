package com.torritra.models.statecall

/**
 * A subsection of a navigation section (e.g. "ATTENDEES" under "PEOPLE"); segregateProfileIntoTabs
 * "1" splits its profiles into the tabs listed in showProfile; filterFields are the fields the
 * attendee list can be filtered by (the people filter's pages).
 */
data class EventSubsectionsItem(
    var eventSubectionMetaName: String? = null,
    var segregateProfileIntoTabs: String? = null,
    var showProfile: List<ShowProfileItem>? = null,
    var filterFields: List<com.torritra.models.chat.FilterFields>? = null
)
