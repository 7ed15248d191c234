package com.torritra.models.chat

/**
 * One message of a 1:1 chat: its text and/or GIF, who sent it and when.
 */
data class ChatMessage(
    var id: String? = null,
    var chatId: String? = null,
    var senderId: String? = null,
    var message: String? = null,
    var gifUrl: String? = null,
    var createdAt: String? = null,
    var isMine: Boolean = false
)
