package usecases

/** Deleting a Q&A question; its view model only holds the answer's LiveData so far. */
class DeleteQnAQuestionsUseCase
