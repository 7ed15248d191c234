package com.torritra.models.mysession

/**
 * One session of the user's schedule: the session's id and title, shown in My Schedule's rows.
 */
data class ScheduleAgendaItem(
    var id: String? = null,
    var title: String? = null
)
