package com.torritra.models.dorteRex

/**
 * The answer to answering a Q&A question; the app reads none of its fields.
 */
class SubmitQnAAnswerResponse
