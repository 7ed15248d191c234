/*
 * Holds a person's profile from the server; every field is nullable and defaults to null, so a
 * missing key leaves its field null. Social links appear twice: fbUrl, twitterUrl, linkedinUrl and
 * instagramUrl at the top level, and facebookLink and the others again inside userInfo. UserInfo
 * takes ProfilePictures and UserProfileFieldsItem from this same people package, not from login or
 * onboarding. Because isBookmark is a constructor property, setBookmark changes what equals and
 * hashCode return for the instance.
 */
package com.torritra.models.people

/**
 * A person's (speaker's or attendee's) profile, as shown in the profile sheets.
 */
data class PeopleDetailResponse(
    var name: String? = null,
    var categoryName: String? = null,
    var shortDescription: String? = null,
    var profileImg: String? = null,
    var userIdOfSpeaker: String? = null,
    var isBookmark: Boolean? = null,
    var multipleFile: String? = null,
    var fbUrl: String? = null,
    var twitterUrl: String? = null,
    var linkedinUrl: String? = null,
    var instagramUrl: String? = null,
    var exhibitorDetails: ExhibitorDetail? = null,
    var agendas: List<AgendasItem>? = null,
    var userInfo: UserInfo? = null
) {
    /**
     * The person's user profile; opt-out flags are "YES" or "NO".
     */
    data class UserInfo(
        var firstName: String? = null,
        var lastName: String? = null,
        var designation: String? = null,
        var organisationName: String? = null,
        var about: String? = null,
        var lookingfor: String? = null,
        var offering: String? = null,
        var industry: String? = null,
        var intrests: List<String>? = null,
        var isOptOutChat: String? = null,
        var isOptOutMeeting: String? = null,
        var groups: List<String>? = null,
        var facebookLink: String? = null,
        var instagramLink: String? = null,
        var linkedinLink: String? = null,
        var twitterLink: String? = null,
        var website: String? = null,
        var coverImage: String? = null,
        var profilePictures: ProfilePictures? = null,
        var userProfileFields: List<UserProfileFieldsItem?>? = null
    )

    /** Marks the person as bookmarked or not, as the profile sheets' bookmark answer does. */
    fun setBookmark(bookmarked: Boolean) {
        /**
         * Overwrites isBookmark in place rather than making a copy, so every holder of this
         * instance sees the new state.
         */
        isBookmark = bookmarked
    }
}
