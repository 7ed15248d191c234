package com.torritra.models.dorteRex

/** One question of a Q&A: who asked it, its upvotes (and whether the user gave one) and its answers' count. */
data class QnAQuestionItem(
    var id: Int? = null,
    var question: String? = null,
    var userName: String? = null,
    var upvoteCount: Int? = null,
    var isUpvoted: Boolean? = null,
    var answerCount: Int? = null
)
