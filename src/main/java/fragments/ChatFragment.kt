package fragments

/** The chat tab, written once as app.event.ChatFragment. */
typealias ChatFragment = app.event.ChatFragment
