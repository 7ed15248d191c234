package com.torritra.models.chat

/**
 * Asks to delete one of the user's chats.
 */
data class DeleteChatRequest(
    var chatId: String? = null
)
