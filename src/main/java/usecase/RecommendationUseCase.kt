package usecase

import api.ChatService

/**
 * The call for the people recommended to the user (api.recommendations).
 */
class RecommendationUseCase(@JvmField val api: ChatService)
