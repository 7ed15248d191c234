package com.torritra.models.dorteRex

/**
 * One reaction offered on a chat message.
 */
data class ReactionsItem(
    var reactionType: String? = null
)
