package com.torritra.analytics

/**
 * The names analytics events are sent under: where an event goes (mode), and for the platform's
 * own analytics the action, the kind of thing acted on and the social account opened.
 */
class AnalyticsEnum {

    /** Where an event is sent: the product analytics (AMPLITUDE) or the event platform (TORRITRA). */
    enum class AnalyticsModeEnum {
        AMPLITUDE,
        TORRITRA
    }

    /** The ACTION of a platform event. */
    enum class TorritraAnalyticsActionEnum {
        CTA_CLICK,
        EMAIL_ID,
        PDFDOWNLOAD,
        RECEPTION_BANNER,
        SOCIAL_LINK
    }

    /** The TYPE of a platform event: what its TYPE_ID names. */
    enum class TorritraAnalyticsTypeEnum {
        ATTENDEE,
        EXHIBITOR,
        SPEAKER
    }

    /** The SOCIAL_ACCOUNT of a SOCIAL_LINK event. */
    enum class TorritraSocialAccountsEnum {
        FACEBOOK,
        INSTAGRAM,
        LINKEDIN,
        TWITTER,
        WEBSITE,
        WHATSAPP
    }
}
