package com.torritra.models.navigate

/**
 * The exhibitor (booth) the user belongs to: its id, name, logo and the flags 1/0 for premium,
 * analytics and profile management.
 */
data class PartnerDetails(
    var eId: Int? = null,
    var eName: String? = null,
    var eProfileImg: String? = null,
    var isPremium: Int? = null,
    var isShowAnalytics: Int? = null,
    var isManageProfile: Int? = null
)
