package usecases

import api.ChatService

/**
 * The calls of the user's direct-chat list (the inbox, marking a chat read, unread or muted); the
 * inbox's answer passes through ChatUsersRepository's states.
 */
class ChatUsersStateHolder(@JvmField val api: ChatService)
