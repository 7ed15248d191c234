/*
 * Holds the event id in memory, writes each change through to the preference store as a string,
 * and reads it back at start.
 */
package config

import android.content.Context
import util.PreferenceStore

/**
 * Keeps the id of the event the app is showing: the configured one, or the one the user picked.
 * Callers read it through [ApiEnvironment.getEventId].
 */
object EventConfig {
    /**
     * Stays 1 until saveEventId or a successful restoreEventId changes it.
     */
    private var eventId: Int = 1

    @JvmStatic
    fun getEventId(): Int = eventId

    @JvmStatic
    fun saveEventId(context: Context, id: Int) {
        eventId = id
        PreferenceStore.getInstance(context)?.saveString("EVENT_ID", id.toString())
    }

    /** At the app's start: the event picked last (kept under EVENT_ID) is the app's event again. */
    @JvmStatic
    fun restoreEventId(context: Context) {
        // A missing or non-numeric stored value leaves eventId unchanged, because toIntOrNull
        // gives null and the let is skipped. A null PreferenceStore instance also leaves it
        // unchanged.
        PreferenceStore.getInstance(context)?.getString("EVENT_ID", "")?.toIntOrNull()?.let { eventId = it }
    }
}
