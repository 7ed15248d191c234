/*
 * Bundles a page of chat messages, its page count and an optional pinned message, each null when
 * absent.
 */
package com.torritra.models.dorteRex

/**
 * A page of group chat messages; the app reads none of its fields.
 */
class GroupChatListResponse {
    /** The page's messages, newest first, and the number of pages (the live chat screen). */
    var messages: ArrayList<GroupChatMessage>? = null
    var totalPages: Int? = null
    /** The chat's pinned message, if any. */
    var pinnedMessage: GroupChatMessage? = null
}
