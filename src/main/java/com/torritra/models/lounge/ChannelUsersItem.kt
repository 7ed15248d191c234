package com.torritra.models.lounge

/**
 * A user seated at a lounge table; the callers only count and pass it on.
 */
class ChannelUsersItem
