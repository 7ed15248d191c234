package usecases

/**
 * Stands for the use case of the chat messages of a conversation; its view model holds the results as LiveData, and nothing
 * calls into the use case yet.
 */
class ChatMessagesStateHolder
