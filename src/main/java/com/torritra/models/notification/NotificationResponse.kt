package com.torritra.models.notification

/**
 * The notifications of the event as the notification call answers them: a page of them, newest
 * first, with the caller's unread count.
 */
data class NotificationResponse(
    val notifications: List<NotificationItem>? = null,
    val unreadCount: Int? = null,
    val totalPages: Int? = null
)

/** One notification; isRead is 1 once the user has read it. */
data class NotificationItem(
    val id: String? = null,
    val title: String? = null,
    val message: String? = null,
    val createdAt: String? = null,
    val isRead: Int? = null
)
