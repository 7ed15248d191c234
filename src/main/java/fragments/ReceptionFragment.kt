package fragments

/** The Reception tab, written once as app.event.FragmentInjectable. */
typealias ReceptionFragment = app.event.FragmentInjectable
