package exhibitor

/** A booth's profile, written once as app.dorterex.ExhibitorProfileFragment. */
typealias ExhibitorDetailBottomSheet = app.dorterex.ExhibitorProfileFragment
