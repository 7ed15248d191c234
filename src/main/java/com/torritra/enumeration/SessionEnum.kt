/*
 * Groups three enums used as plain constants. Only SessionSelfHostType carries a value: the text
 * form that a session's field is compared with.
 */
package com.torritra.enumeration

/** The values the session screens compare a session's fields with. */
class SessionEnum {

    /**
     * A session's AgendaInfo.isSelfHosted, as text: "0" is a stream hosted elsewhere, the others
     * the platform's own ways of showing it.
     */
    enum class SessionSelfHostType(val value: String) {
        /**
         * Compare the session's field with value, not name(). "1" matches this constant only
         * through value, and "0" matches no constant at all.
         */
        ZOOM_WEBINAR("1"),
        YOUTUBE_VIMEO("2"),
        MUX("3")
    }

    /** Whether a session is watched (its recording) or joined (live). */
    enum class SessionType {
        WATCH,
        JOIN
    }

    /** The player a session's video opens in (the SESSION_VIDEO_TYPE extra). */
    enum class SessionLiveStreamVideoType {
        YOUTUBE,
        VIMEO,
        PRE_RECORD,
        M3U8,
        VIDEO_META_IFRAME,
        EPITOME
    }
}
