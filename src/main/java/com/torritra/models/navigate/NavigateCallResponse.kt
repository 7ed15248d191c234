package com.torritra.models.navigate

/**
 * The navigation call's answer for the logged-in user: the booth the user exhibits for, the
 * user's profile and role, and what the event home shows (general survey, onboarding, comments).
 */
data class NavigateCallResponse(
    var partnerDetails: PartnerDetails? = null,
    var profile: Profile? = null,
    var userRole: String? = null,
    var isGeneralSurveyVisible: Boolean? = null,
    var showOnboarding: Boolean? = null,
    var communityFunctionality: CommunityFunctionality? = null
)
