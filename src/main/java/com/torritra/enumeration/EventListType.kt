/*
 * Field-less constants: name() is the value sent, so renaming one changes the request's filter.
 */
package com.torritra.enumeration

/**
 * The filters of the event list (its chips): every event, or those to come, running now or over.
 * The name is sent as the event-list request's filter.
 */
enum class EventListType {
    ALL,
    UPCOMING,
    ONGOING,
    PAST
}
