package com.torritra.models.dorteRex

/**
 * A page of group chat messages; the app reads none of its fields.
 */
class GroupChatListResponse
