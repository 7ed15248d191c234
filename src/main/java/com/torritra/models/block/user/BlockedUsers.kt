package com.torritra.models.block.user

/**
 * A user the current user has blocked; the app reads none of its fields yet.
 */
class BlockedUsers
