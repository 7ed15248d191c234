package com.torritra.models.dorteRex

import com.torritra.models.roomresponse.RoomsItem

/**
 * A booth's profile: contact and social links, call to action, banner, media (as JSON text) and tab flags.
 */
data class ExhibitorDetailResponse(
    var name: String? = null,
    var category: String? = null,
    var tags: String? = null,
    var description: String? = null,
    /** The short description (150 characters) Exhibitor Central's booth information saves. */
    var shortDescription: String? = null,
    var location: String? = null,
    var isLive: Boolean? = null,
    var profileImg: String? = null,
    var isBookmark: Boolean? = null,
    var rating: String? = null,
    var isRatingExhibitorRating: String? = null,
    var phone: String? = null,
    var phoneCode: String? = null,
    var email: String? = null,
    var websiteUrl: String? = null,
    var fbUrl: String? = null,
    var twitterUrl: String? = null,
    var linkedUrl: String? = null,
    var instagramUrl: String? = null,
    var whatsappNo: String? = null,
    var ctaTitle: String? = null,
    var ctaButtonLabel: String? = null,
    var ctaDescription: String? = null,
    var ctaLink: String? = null,
    var spotlightBannerType: String? = null,
    var spotlightBanner: String? = null,
    var productVideos: String? = null,
    var productImages: String? = null,
    var multipleFile: String? = null,
    var productLabel: String? = null,
    var roomList: List<RoomsItem?>? = null,
    var liveChat: Int? = null,
    var qna: Int? = null,
    var qnaModeration: Int? = null,
    var livePolls: Int? = null
)
