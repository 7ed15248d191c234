package com.torritra.models.mysession

/**
 * One session of the user's schedule; the callers only list it.
 */
class ScheduleAgendaItem
