package com.torritra.models.notification

/**
 * The notifications of the event as the notification call answers them.
 */
class NotificationResponse
