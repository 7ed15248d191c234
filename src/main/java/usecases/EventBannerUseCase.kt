package usecases

import api.EventBannerService

/** The Reception banners, from the banner call. */
class EventBannerUseCase(@JvmField val api: EventBannerService)
