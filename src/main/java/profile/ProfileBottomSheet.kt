package profile

/**
 * A booth's profile sheet (a booth card's tap), written once as app.dorterex.ExhibitorProfileFragment;
 * app.dorterex.DorteRexViewProfileBottomSheetFragment is a partial recovery of the same sheet (its
 * layout, bookmark, rating and video members) without a view of its own.
 */
typealias ProfileBottomSheet = app.dorterex.ExhibitorProfileFragment
