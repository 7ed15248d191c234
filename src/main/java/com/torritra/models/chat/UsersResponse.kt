package com.torritra.models.chat

/**
 * One page of users found by the chat user search; the app does not read into a user yet.
 */
data class UsersResponse(
    var totalPages: Int = 0,
    var userList: List<Any> = emptyList()
)
