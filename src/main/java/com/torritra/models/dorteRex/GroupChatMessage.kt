package com.torritra.models.dorteRex

/** One message of a session's, room's, lounge's or booth's chat, with the reactions it got. */
data class GroupChatMessage(
    var id: String? = null,
    var message: String? = null,
    var userName: String? = null,
    var reactions: ArrayList<ReactionsItem>? = null
)
