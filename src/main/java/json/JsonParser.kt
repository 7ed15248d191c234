package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** Reads JSON kept in the preferences back into objects. */
object JsonParser {

    /** [json] read as [type]; null for null or empty text. */
    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? =
        if (json.isNullOrEmpty()) null else Gson().fromJson<Any?>(json, type)
}
