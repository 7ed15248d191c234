package com.torritra.models.survey

/**
 * A file given as a survey answer: where the uploaded file is.
 */
data class Answer(
    var location: String? = null
)
