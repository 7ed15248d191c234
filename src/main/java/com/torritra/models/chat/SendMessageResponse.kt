package com.torritra.models.chat

/**
 * The answer to a sent chat message: the message as kept, with its chat.
 */
data class SendMessageResponse(
    var id: String? = null,
    var chatId: String? = null,
    var senderId: String? = null,
    var message: String? = null,
    var gifUrl: String? = null,
    var createdAt: String? = null,
    var isMine: Boolean = true
)
