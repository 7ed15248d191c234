package com.torritra.models.common

/**
 * The envelope of every request body: `{"payload": {...}}`.
 */
data class Request<T>(
    var payload: Payload<T>? = null
)
