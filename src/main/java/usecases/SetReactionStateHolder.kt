package usecases

/**
 * Stands for the use case of reactions on chat messages; its view model holds the results as LiveData, and nothing
 * calls into the use case yet.
 */
class SetReactionStateHolder
