/*
 * Holds one open slot's bounds as millisecond text. The property getters become startMilli() and
 * endMilli() on the JVM, freeing getStartMilli() and getEndMilli() for the functions below.
 */
package com.torritra.models.usermeeting

/**
 * An open meeting slot, from and to in millis.
 */
data class OpenSlotsItem(
    // Read through getStartMilli()/getEndMilli() from Kotlin; the JVM getters are renamed so that
    // those functions can stand.
    @get:JvmName("startMilli") var startMilli: String? = null,
    @get:JvmName("endMilli") var endMilli: String? = null
) {
    fun getStartMilli(): String? = startMilli

    fun getEndMilli(): String? = endMilli
}
