package dialog

/** The confirmation dialog, written once as app.dialogs.ConfirmDialog. */
typealias ConfirmDialog = app.dialogs.ConfirmDialog
