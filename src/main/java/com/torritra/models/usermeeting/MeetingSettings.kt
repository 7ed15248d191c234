/*
 * Wraps the open slots. @get:JvmName renames the property's JVM getter to openSlots(), so the
 * hand-written getOpenSlots() does not clash with it.
 */
package com.torritra.models.usermeeting

/**
 * A user's meeting settings: the open slots.
 */
data class MeetingSettings(
    // Read through getOpenSlots() from Kotlin; the JVM getter is renamed so that it can stand.
    @get:JvmName("openSlots") var openSlots: List<OpenSlotsItem?>? = null
) {
    fun getOpenSlots(): List<OpenSlotsItem?>? = openSlots
}
