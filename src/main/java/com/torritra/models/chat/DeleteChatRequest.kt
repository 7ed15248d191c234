package com.torritra.models.chat

/**
 * Asks to delete a chat; the app sets none of its fields yet.
 */
class DeleteChatRequest
