package com.torritra.models.chat

/**
 * Asks the direct-chat calls for a page of the inbox, a chat's messages (by [chatId] or the other
 * user, [targetId]) or the people to write to ([search]); sends a [message] or GIF ([gifUrl]);
 * marks a chat read, unread or muted ([action]); or blocks or unblocks a user ([userId]).
 */
data class ChatRequest(
    var chatId: String? = null,
    var targetId: String? = null,
    var userId: String? = null,
    var message: String? = null,
    var gifUrl: String? = null,
    var action: String? = null,
    var search: String? = null,
    var page: Int? = null,
    var limit: Int? = null
)
