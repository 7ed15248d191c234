package com.torritra.models.chat

/**
 * A reaction set on a chat message; the app reads none of its fields yet.
 */
class SetReactionResponse
