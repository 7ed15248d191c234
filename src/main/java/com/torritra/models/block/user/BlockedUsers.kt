package com.torritra.models.block.user

/**
 * A user the current user has blocked.
 */
data class BlockedUsers(
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null
)
