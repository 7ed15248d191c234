package usecases

import api.ChatService

/**
 * The call for the messages of a conversation (api.chatMessages).
 */
class ChatMessagesStateHolder(@JvmField val api: ChatService)
