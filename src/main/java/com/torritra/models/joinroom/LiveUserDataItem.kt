/*
 * Plain holder filled from the server's answer; every field starts null, so callers must handle
 * missing values.
 */
package com.torritra.models.joinroom

/**
 * A live user of a room; the callers only list it.
 */
class LiveUserDataItem {
    var userId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    /** HOST, PRESENTER or SPECTATOR. */
    var role: String? = null
}
