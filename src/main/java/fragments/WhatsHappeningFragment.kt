package fragments

/** The sessions happening now, written once as app.event.HappeningNowFragment. */
typealias WhatsHappeningFragment = app.event.HappeningNowFragment
