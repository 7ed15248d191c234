package exhibitor

/** The social links section, written once as app.settings.SocialLinksFragment. */
typealias SocialLinksFragment = app.settings.SocialLinksFragment
