package com.torritra.models.chat

/**
 * One page of users found by the chat user search.
 */
data class UsersResponse(
    var totalPages: Int = 0,
    var userList: List<Attendees> = emptyList()
)
