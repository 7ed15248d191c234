package app.base

import com.torritra.models.common.CommonResponse

/** Reads an API answer for the merged observers. */
object ResponseUtils {

    /** The answer's success data, or null when it has none (an error, or success without data). */
    @JvmStatic
    fun getData(response: CommonResponse<*>?): Any? = response?.success?.data
}
