package com.torritra.models.survey

/**
 * One survey of the general survey list: its id, type and title, and how many of its questions
 * the user has answered.
 */
data class GeneralSurveyListItem(
    var id: Int? = null,
    var type: String? = null,
    var title: String? = null,
    var totalQuestions: Int? = null,
    var answeredQuestions: Int? = null,
    var isCompleted: String? = null
)
