package app.schedule

/** The collapsed look of a bottom sheet, under the name the session and user-action sheets use. */
typealias CollapsedSheetStyle = BottomSheetStateHelper

/** The expanded look of a bottom sheet, under the name the session and user-action sheets use. */
typealias ExpandedSheetStyle = BottomSheetStateHelperAlt

/** The bottom sheets' base, under the name the session sheet extends. */
typealias BaseBottomSheetDialogFragment = BaseBottomSheetFragment
