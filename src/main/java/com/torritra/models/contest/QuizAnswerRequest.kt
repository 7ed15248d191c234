/*
 * Collects one answer per question, each pairing a question id with the chosen option.
 */
package com.torritra.models.contest

/**
 * The user's answers to a quiz contest: the option picked for each question.
 */
data class QuizAnswerRequest(
    var contestId: String? = null,
    var answers: List<Answer> = emptyList()
) {
    data class Answer(var questionId: String? = null, var answer: String? = null)
}
