package usecases

/**
 * Stands for the use case of the user's direct-chat list; its view model holds the results as LiveData, and nothing
 * calls into the use case yet.
 */
class ChatUsersStateHolder
