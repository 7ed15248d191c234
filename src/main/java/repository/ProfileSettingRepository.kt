package repository

import api.ProfileService

/**
 * The user's profile, its edits and the lists its choices come from, through the API's
 * ProfileService.
 */
class ProfileSettingRepository(val apiService: ProfileService)
