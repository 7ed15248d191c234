/*
 * Holds a captured lead's userId and exhibitorId, and renders itself as JSON text through
 * toString.
 */
package com.torritra.models.weldetec

import com.google.gson.Gson

/**
 * The answer of the Exhibitor Central exhibitors call; with a scanned badge (qrCodeHash) it is
 * the lead captured: the attendee's userId and the booth. Its text form is its JSON, which the
 * scan screen's answer handler reads userId from.
 */
class ExhibitorResponse {
    var userId: String? = null
    var exhibitorId: Int? = null

    /**
     * Builds a new Gson on each call. Gson omits null fields, so with userId "u1" and no
     * exhibitorId the text is {"userId":"u1"}.
     */
    override fun toString(): String = Gson().toJson(this)
}
