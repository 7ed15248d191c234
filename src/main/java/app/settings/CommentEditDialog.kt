package app.settings

/** The optimised build's name for TicketInvoicesFragment's base: the fragments' base, which gives it its view models. */
typealias CommentEditDialog = app.event.BaseFragment
