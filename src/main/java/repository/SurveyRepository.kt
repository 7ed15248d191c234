package repository

import api.SurveyService

/**
 * The event's surveys, their questions and the user's answers, through the API's SurveyService.
 */
class SurveyRepository(val apiService: SurveyService)
