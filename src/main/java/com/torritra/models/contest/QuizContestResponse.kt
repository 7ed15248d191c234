package com.torritra.models.contest

/**
 * A quiz contest's questions, and whether the user has answered them, with the score.
 */
data class QuizContestResponse(
    var contestId: String? = null,
    var questions: List<QuizQuestion> = emptyList(),
    var isSubmitted: Boolean = false,
    var score: Int = 0,
    var totalQuestions: Int = 0
)
