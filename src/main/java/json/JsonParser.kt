package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** Reads JSON kept in the preferences. */
object JsonParser {
    /** [json] read as [type]; null for a null or empty string. */
    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? =
        if (json.isNullOrEmpty()) null else Gson().fromJson<Any?>(json, type)
}
