package com.torritra.models.survey

/**
 * The survey a list of questions belongs to: its name.
 */
data class SurveyDetails(
    var surveyName: String? = null
)
