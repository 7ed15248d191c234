package com.torritra.models.chat

/**
 * The answer to a sent chat message; the app reads none of its fields yet.
 */
class SendMessageResponse
