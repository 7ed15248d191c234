/*
 * Wraps a call's state with optional data or message; the companion factories fix which field each
 * state carries.
 */
package com.torritra.models.common

/**
 * A call's answer as a screen observes it: loading, then the data, or the failure's message.
 */
data class Resource<T>(
    val state: State,
    val data: T? = null,
    val message: String? = null
) {
    enum class State { LOADING, SUCCESS, FAILED }

    companion object {
        fun <T> loading(): Resource<T> = Resource(State.LOADING)
        fun <T> success(data: T?): Resource<T> = Resource(State.SUCCESS, data)
        /**
         * The named argument skips data, leaving it null.
         */
        fun <T> failed(message: String?): Resource<T> = Resource(State.FAILED, message = message)
    }
}
