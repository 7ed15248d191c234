package com.torritra.models.chat

/**
 * One page of the user's chats (conversations).
 */
data class ChatUserResponse(
    var totalPages: Int? = null,
    var userChatList: List<ChatUser>? = null
)
