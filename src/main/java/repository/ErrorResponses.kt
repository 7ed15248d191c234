/*
 * Builds error values, and answers that carry only an error, from thrown failures.
 */
package repository

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

/**
 * Turns a failed call into the answer the screens read: an HTTP failure gives an error whose code
 * is the status, any other failure an error with an empty code; the message is the failure's.
 */
object ErrorResponses {
    /**
     * An HTTP 404 gives the code 404. A non-HTTP failure with a null message falls back to its
     * class's simple name, such as IOException.
     */
    @JvmStatic
    fun toError(throwable: Throwable): Error =
        if (throwable is HttpException) Error(throwable.code().toString(), throwable.message())
        else Error("", throwable.message ?: throwable.javaClass.simpleName)

    /**
     * Only the error is set; every other field keeps CommonResponse's default.
     */
    @JvmStatic
    fun <T> toResponse(throwable: Throwable): CommonResponse<T> = CommonResponse(error = toError(throwable))
}
