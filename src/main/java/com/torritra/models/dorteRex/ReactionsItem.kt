package com.torritra.models.dorteRex

/**
 * One reaction offered on a chat message.
 */
data class ReactionsItem(
    var reactionType: String? = null,
    /** How many gave it, and whether the user did. */
    var count: Int? = null,
    var isReacted: Boolean? = null
)
