package com.torritra.models.dorteRex

/**
 * The Q&A questions of a session, room or booth (kept locally too).
 */
class GetQnAQuestionsResponse(
    var questions: List<QnAQuestionItem>? = null
)
