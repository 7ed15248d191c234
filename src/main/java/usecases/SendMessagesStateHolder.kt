package usecases

import api.ChatService

/**
 * The call that sends a chat message (api.sendMessage); its answer passes through
 * ExhibitorDetailFragment.Result's states.
 */
class SendMessagesStateHolder(@JvmField val api: ChatService)
