package com.torritra.models.survey

/**
 * The answer already given to a survey question: a rating, an [Answer] file or a map of values.
 */
data class AnswerDetails(
    var answer: Any? = null
)
