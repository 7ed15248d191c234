/*
 * Holds a survey question as parsed, plus a per-instance QuestionState that stays out of
 * serialization.
 */
package com.torritra.models.survey

/**
 * One question of a survey: its options, the answer already given, and whether it must be saved.
 */
data class SurveyQuestionsListItem(
    var options: List<Option>? = null,
    var answerDetails: AnswerDetails? = null,
    var isSaveSurvey: Boolean? = null
) {
    /** The question's id, its text and its type (RATING, OPTIONS, TEXT ...). */
    var id: String? = null
    var question: String? = null
    var type: String? = null

    /** Whether the question is still being answered on screen; leaving the survey ends it. */
    class QuestionState {
        var isActive: Boolean = true
    }

    @Transient
    private val state = QuestionState()

    /**
     * Returns the same object on every call, so an isActive value set through it persists for this
     * item.
     */
    fun questionState(): QuestionState = state
}
