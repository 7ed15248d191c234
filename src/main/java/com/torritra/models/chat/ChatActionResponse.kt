package com.torritra.models.chat

/**
 * The answer to marking a chat read or unread or muting it, and to blocking or unblocking a user.
 */
data class ChatActionResponse(
    var chatId: String? = null,
    var action: String? = null,
    var unreadCount: Int = 0,
    var isMuted: Boolean = false,
    var userId: String? = null,
    var isBlocked: Boolean = false
)
