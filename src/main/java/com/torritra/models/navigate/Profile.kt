package com.torritra.models.navigate

/**
 * The user's profile for the event: time format (12 or 24), speaker and host ids, QR code hash,
 * time zone, industry, offering, looking-for, interests and whether onboarding is done
 * ("YES"/"NO").
 */
data class Profile(
    var timeFormat: Int? = null,
    var speaker_id: String? = null,
    var host_id: Int? = null,
    var qrCodeHash: String? = null,
    var timeZone: String? = null,
    var industry: String? = null,
    var offer: Offer? = null,
    var look: Look? = null,
    var intrests: List<String>? = null,
    var onboardingDone: String? = null
)
