package com.torritra.models.statecall

/**
 * A consent the user is asked for at log-in; selected is what the user ticked.
 */
data class UserConsentItem(
    var selected: Boolean? = null,
    /** The item's id, sent back with the log-in when it is accepted. */
    var id: String? = null,
    /** What the user agrees to, shown by its check box. */
    var consentText: String? = null
)
