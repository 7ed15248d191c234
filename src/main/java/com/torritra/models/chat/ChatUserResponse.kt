package com.torritra.models.chat

/**
 * One page of the user's chats (conversations); the app does not read into a chat yet.
 */
data class ChatUserResponse(
    var totalPages: Int? = null,
    var userChatList: List<Any>? = null
)
