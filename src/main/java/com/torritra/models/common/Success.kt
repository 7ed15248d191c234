package com.torritra.models.common

/**
 * The success part of an answer: its data, message and code.
 */
data class Success<T>(
    var data: T? = null,
    var message: String? = null,
    var code: String? = null
)
