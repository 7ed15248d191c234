package repository

import sd.LanguagesService

/**
 * The event's languages for the user to choose from, through the API's LanguagesService.
 */
class UserLanguageRepository(val apiService: LanguagesService)
