package com.torritra.models.survey

/**
 * One question of a survey: its options, the answer already given, and whether it must be saved.
 */
data class SurveyQuestionsListItem(
    var options: List<Option>? = null,
    var answerDetails: AnswerDetails? = null,
    var isSaveSurvey: Boolean? = null
)
