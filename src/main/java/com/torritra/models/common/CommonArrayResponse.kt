package com.torritra.models.common

import com.torritra.models.error.Error

/**
 * An answer whose success data is a list.
 */
data class CommonArrayResponse<T>(
    var success: Success<List<T>>? = null,
    var error: Error? = null
)
