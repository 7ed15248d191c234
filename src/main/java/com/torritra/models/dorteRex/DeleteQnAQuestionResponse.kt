package com.torritra.models.dorteRex

/**
 * The answer to deleting a Q&A question; the app reads none of its fields.
 */
class DeleteQnAQuestionResponse
