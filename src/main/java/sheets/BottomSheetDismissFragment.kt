package sheets

/**
 * The lounge table's sheet under the name the merged answers use: ResponseCallback code 16 (a
 * failed join stops the button's loading, shows the error and closes it) and d_2 code 17 (its
 * close button).
 */
typealias BottomSheetDismissFragment = bottomsheet.JoinLoungeTableSheet
