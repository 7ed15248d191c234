package exhibitors

/** The event's booths, written once as app.dorterex.DorteRexFragment. */
typealias BoothListFragment = app.dorterex.DorteRexFragment
