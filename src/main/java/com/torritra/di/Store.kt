/*
 * Holds mutable global settings, most of which read JVM system properties once, when the object is
 * first used. imageBaseUrl reads its property again on every access.
 */
package com.torritra.di

import java.net.URI

/**
 * The app's build-time settings. The API's address is read from the system property
 * `torritra.baseUrl`, so that runs and tests point the app at a server on this machine.
 */
object Store {
    enum class EventType { SINGLE, MULTI }

    /**
     * imageBaseUrl resolves "/" against this value, which keeps only the scheme, host and port, so
     * an API under /api/ gets images from the host's root. Changing baseUrl at run time also
     * changes imageBaseUrl.
     */
    @JvmField
    var baseUrl: String = System.getProperty("torritra.baseUrl") ?: "http://localhost:8080/api/"

    /** Names the app's database file. */
    @JvmField
    var appId: String = "hrtech"

    /** SINGLE for one event's app, MULTI when the user picks the event from a list. */
    @JvmField
    var eventType: String = System.getProperty("torritra.eventType") ?: EventType.SINGLE.name

    /** Ends the names of the preference files, so each event type keeps its own. */
    @JvmField
    var preferenceSuffix: String = eventType

    /**
     * Where images and uploaded files are served from (profile pictures, covers, banners, contest
     * media, brochures): the system property `torritra.imageBaseUrl`, else the root of [baseUrl]'s
     * host.
     */
    @JvmStatic
    val imageBaseUrl: String
        get() = System.getProperty("torritra.imageBaseUrl") ?: URI(baseUrl).resolve("/").toString()
}
