package com.torritra.models.chat

/**
 * The messages of a chat; the app reads none of its fields yet.
 */
class ChatMessagesResponse
