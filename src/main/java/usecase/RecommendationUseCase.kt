package usecase

/**
 * Stands for the use case of the people recommended to the user; its view model holds the answer
 * as LiveData, and nothing calls into the use case yet.
 */
class RecommendationUseCase
