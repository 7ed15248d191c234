package com.torritra.models.lounge

/**
 * A lounge table with the users seated at it.
 */
data class LoungeTablesItem(
    var id: String? = null,
    var tableName: String? = null,
    var sourceId: String? = null,
    var channelUsers: List<ChannelUsersItem>? = null
)
