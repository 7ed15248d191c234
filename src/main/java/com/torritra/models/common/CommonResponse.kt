package com.torritra.models.common

import com.torritra.models.error.Error

/**
 * Every answer of the API: either success or error is set.
 */
data class CommonResponse<T>(
    var success: Success<T>? = null,
    var error: Error? = null,
    var message: String? = null
)
