package com.torritra.models.profile

/**
 * The user's web settings for the event: reaction, Q&A and poll switches, hour format, language
 * and time zone.
 *
 * Java callers build it through the default-argument constructor with 25 parameters, giving only
 * the last four; no caller names slots 3 to 20, so they stand as unnamed placeholders.
 */
data class WebSettings(
    var showReactionSentiment: Boolean? = null,
    var showQNA: Boolean? = null,
    var showPoll: Boolean? = null,
    var unnamed3: Any? = null,
    var unnamed4: Any? = null,
    var unnamed5: Any? = null,
    var unnamed6: Any? = null,
    var unnamed7: Any? = null,
    var unnamed8: Any? = null,
    var unnamed9: Any? = null,
    var unnamed10: Any? = null,
    var unnamed11: Any? = null,
    var unnamed12: Any? = null,
    var unnamed13: Any? = null,
    var unnamed14: Any? = null,
    var unnamed15: Any? = null,
    var unnamed16: Any? = null,
    var unnamed17: Any? = null,
    var unnamed18: Any? = null,
    var unnamed19: Any? = null,
    var unnamed20: Any? = null,
    var timeFormat: String? = null,
    var languageId: Int? = null,
    var timeZoneId: String? = null,
    var supportedLanguageShortCode: String? = null
)
