package com.torritra.models.contest

/**
 * One question of a quiz contest with its options.
 */
data class QuizQuestion(
    var id: String? = null,
    var question: String? = null,
    var options: List<String> = emptyList()
)
