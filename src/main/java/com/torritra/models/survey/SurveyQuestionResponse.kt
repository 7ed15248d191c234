package com.torritra.models.survey

/**
 * The questions of one survey, with the survey's details.
 */
data class SurveyQuestionResponse(
    var list: List<SurveyQuestionsListItem>? = null,
    var surveyDetails: SurveyDetails? = null
)
