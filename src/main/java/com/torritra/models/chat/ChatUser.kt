package com.torritra.models.chat

/**
 * One chat of the user's inbox: the other user, the last message and whether it is read or muted.
 */
data class ChatUser(
    var chatId: String? = null,
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var lastMessage: String? = null,
    var lastMessageTime: String? = null,
    var unreadCount: Int = 0,
    var isRead: Boolean = true,
    var isMuted: Boolean = false
)
