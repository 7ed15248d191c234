package com.torritra.models.chat

/**
 * One page of a chat's messages, the newest first, and whether the conversation is blocked.
 */
data class ChatMessagesResponse(
    var chatId: String? = null,
    var targetId: String? = null,
    var isBlocked: Boolean = false,
    var messages: List<ChatMessage> = emptyList(),
    var totalPages: Int = 0
)
