package com.torritra.models.common

/**
 * The payload of a request: its data, or for some calls the request object under `request`.
 */
data class Payload<T>(
    var data: T? = null,
    var request: T? = null
) {
    /** The payload of [data] alone, for the Java callers. */
    constructor(data: T?) : this(data, null)
}
