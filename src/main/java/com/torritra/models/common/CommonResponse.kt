package com.torritra.models.common

import com.torritra.models.error.Error

/**
 * Every answer of the API: either success or error is set.
 */
data class CommonResponse<T>(
    var success: Success<T>? = null,
    var error: Error? = null,
    var message: String? = null
) {
    /** The shape of Kotlin's default-argument constructor, which Java callers of the optimised build named. */
    constructor(success: Success<T>?, error: Error?, message: String?, defaults: Int, marker: Any?) : this(success, error, message)
}
