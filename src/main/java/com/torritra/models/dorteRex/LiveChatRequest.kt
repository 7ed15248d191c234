package com.torritra.models.dorteRex

/**
 * A chat message sent to a room, lounge, session or booth: a text, or a GIF's media id and provider.
 */
data class LiveChatRequest(
    var moduleId: Any? = null,
    var channelId: String? = null,
    var type: String? = null,
    var message: String? = null,
    var mediaId: String? = null,
    var mediaProvider: String? = null
)
