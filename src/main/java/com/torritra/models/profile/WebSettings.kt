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
) {
    /**
     * The default-argument constructor the Java callers name: each bit of [mask] leaves its field
     * at its default (null); [marker] is unused.
     */
    constructor(
        showReactionSentiment: Boolean?,
        showQNA: Boolean?,
        showPoll: Boolean?,
        unnamed3: Any?,
        unnamed4: Any?,
        unnamed5: Any?,
        unnamed6: Any?,
        unnamed7: Any?,
        unnamed8: Any?,
        unnamed9: Any?,
        unnamed10: Any?,
        unnamed11: Any?,
        unnamed12: Any?,
        unnamed13: Any?,
        unnamed14: Any?,
        unnamed15: Any?,
        unnamed16: Any?,
        unnamed17: Any?,
        unnamed18: Any?,
        unnamed19: Any?,
        unnamed20: Any?,
        timeFormat: String?,
        languageId: Int?,
        timeZoneId: String?,
        supportedLanguageShortCode: String?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) null else showReactionSentiment,
        if (mask and 2 != 0) null else showQNA,
        if (mask and 4 != 0) null else showPoll,
        if (mask and 8 != 0) null else unnamed3,
        if (mask and 16 != 0) null else unnamed4,
        if (mask and 32 != 0) null else unnamed5,
        if (mask and 64 != 0) null else unnamed6,
        if (mask and 128 != 0) null else unnamed7,
        if (mask and 256 != 0) null else unnamed8,
        if (mask and 512 != 0) null else unnamed9,
        if (mask and 1024 != 0) null else unnamed10,
        if (mask and 2048 != 0) null else unnamed11,
        if (mask and 4096 != 0) null else unnamed12,
        if (mask and 8192 != 0) null else unnamed13,
        if (mask and 16384 != 0) null else unnamed14,
        if (mask and 32768 != 0) null else unnamed15,
        if (mask and 65536 != 0) null else unnamed16,
        if (mask and 131072 != 0) null else unnamed17,
        if (mask and 262144 != 0) null else unnamed18,
        if (mask and 524288 != 0) null else unnamed19,
        if (mask and 1048576 != 0) null else unnamed20,
        if (mask and 2097152 != 0) null else timeFormat,
        if (mask and 4194304 != 0) null else languageId,
        if (mask and 8388608 != 0) null else timeZoneId,
        if (mask and 16777216 != 0) null else supportedLanguageShortCode
    )
}
