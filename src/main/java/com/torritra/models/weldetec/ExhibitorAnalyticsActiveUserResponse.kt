package com.torritra.models.weldetec

/**
 * The active users of a booth's analytics; the app reads none of its fields.
 */
class ExhibitorAnalyticsActiveUserResponse
