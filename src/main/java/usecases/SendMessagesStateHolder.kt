package usecases

/**
 * Stands for the use case of sending a chat message; its view model holds the results as LiveData, and nothing
 * calls into the use case yet.
 */
class SendMessagesStateHolder
