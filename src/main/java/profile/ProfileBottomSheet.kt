package profile

/** A booth's profile sheet, written once as app.dorterex.DorteRexViewProfileBottomSheetFragment. */
typealias ProfileBottomSheet = app.dorterex.DorteRexViewProfileBottomSheetFragment
