package usecases

/** The Reception banners; their view model only holds the answer's LiveData so far. */
class EventBannerUseCase
