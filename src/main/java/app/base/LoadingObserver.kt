package app.base

import com.torritra.models.common.CommonResponse

/** The message shown for a failed answer (the state call's). */
object LoadingObserver {
    /** [response]'s error message, else its message, else a general one. */
    @JvmStatic
    fun getErrorMessage(response: CommonResponse<*>): String =
        response.error?.message ?: response.message ?: "Something went wrong"
}
