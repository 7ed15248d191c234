package com.torritra.models.analytics

/**
 * An analytics request; the app sets none of its fields yet.
 */
class AnalyticsRequest
