package com.torritra.models.dorteRex

/**
 * The answer to deleting a group chat message; the app reads none of its fields.
 */
class GroupChatDeleteResponse
