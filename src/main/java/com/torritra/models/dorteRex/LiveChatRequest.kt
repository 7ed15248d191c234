package com.torritra.models.dorteRex

/**
 * A chat message sent to a room, lounge, session or booth: a text, or a GIF's media id and provider;
 * or a reaction to, a pin of or the deletion of one of its messages.
 */
data class LiveChatRequest(
    var moduleId: Any? = null,
    var channelId: String? = null,
    var type: String? = null,
    var message: String? = null,
    var mediaId: String? = null,
    var mediaProvider: String? = null,
    /** A message of the chat: reacted to (reactionType 1-4, add 1 or 0), pinned (pin) or deleted. */
    var messageId: String? = null,
    var reactionType: Int? = null,
    var add: Int? = null,
    var pin: Boolean? = null
)
