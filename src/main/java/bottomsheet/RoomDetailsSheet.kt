package bottomsheet

/** A room's details sheet, written once as bottomsheets.RoomDetailBottomSheet. */
typealias RoomDetailsSheet = bottomsheets.RoomDetailBottomSheet
