package com.torritra.models.weldetec

/**
 * One row of a booth's analytics list in Exhibitor Central.
 */
class AnalyticsItem
