package com.torritra.models.mysession

/**
 * The answer of the my-sessions call: one page of the user's sessions and the page count.
 */
data class MySessionResponse(
    var scheduleAgenda: List<ScheduleAgendaItem> = emptyList(),
    var totalPages: Int? = null
)
