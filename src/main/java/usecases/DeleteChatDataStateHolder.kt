package usecases

/**
 * Stands for the use case of the data of a deleted chat; its view model holds the results as LiveData, and nothing
 * calls into the use case yet.
 */
class DeleteChatDataStateHolder
