package com.torritra.models.error

/**
 * The error part of an answer; HTTP failures are turned into one whose code is the status.
 */
data class Error(
    var code: String? = null,
    var message: String? = null
) {
    /** The shape of Kotlin's default-argument constructor, which Java callers of the optimised build named. */
    constructor(code: String?, message: String?, defaults: Int, marker: Any?) : this(code, message)
}
