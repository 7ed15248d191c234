package com.torritra.models.dorteRex

/**
 * A page of Q&A questions; the app only stores the answer locally.
 */
class GetQnAQuestionsResponse
