package usecase

import api.NotificationService

/**
 * Marks notifications read through the API's NotificationService (markRead).
 */
class NotificationMarkReadUseCase(val api: NotificationService)
