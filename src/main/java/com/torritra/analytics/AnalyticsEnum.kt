/*
 * Holds the fixed names that analytics events are built from. AnalyticsTracker receives them as
 * strings.
 */
package com.torritra.analytics

/** The names the analytics events carry: where an event goes, what was done, on what, through which account. */
class AnalyticsEnum {

    /** Where an event is sent: the product-analytics service or the event platform's own statistics. */
    enum class AnalyticsModeEnum {
        AMPLITUDE,
        /**
         * The tracker compares the mode string with this constant's toString(), so renaming it
         * changes which events are also sent to the API.
         */
        TORRITRA
    }

    /** What the user did (the platform statistics' "ACTION"). */
    enum class TorritraAnalyticsActionEnum {
        PDFDOWNLOAD,
        RECEPTION_BANNER,
        SOCIAL_LINK,
        CTA_CLICK,
        EMAIL_ID
    }

    /** What the action was on (the platform statistics' "TYPE"). */
    enum class TorritraAnalyticsTypeEnum {
        EXHIBITOR,
        ATTENDEE,
        SPEAKER
    }

    /** The social account or site a link opened. */
    enum class TorritraSocialAccountsEnum {
        FACEBOOK,
        TWITTER,
        LINKEDIN,
        INSTAGRAM,
        WEBSITE,
        WHATSAPP
    }
}
