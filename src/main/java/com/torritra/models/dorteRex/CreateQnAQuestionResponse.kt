package com.torritra.models.dorteRex

/**
 * The answer to asking a Q&A question; the app reads none of its fields.
 */
class CreateQnAQuestionResponse
