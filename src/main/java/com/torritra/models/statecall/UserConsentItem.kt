package com.torritra.models.statecall

/**
 * A consent the user is asked for at log-in; selected is what the user ticked.
 */
data class UserConsentItem(
    var selected: Boolean? = null
)
