package api

import com.torritra.models.common.CommonResponse

/** Reads the message of an API answer that carries an error. */
object ErrorUtils {

    /** The error's message, else the answer's message, else "". */
    @JvmStatic
    fun getErrorMessage(response: CommonResponse<*>?): String =
        response?.error?.message?.takeIf { it.isNotEmpty() } ?: response?.message ?: ""
}
