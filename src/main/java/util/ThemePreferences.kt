package util

import android.content.Context
import android.content.SharedPreferences
import com.torritra.di.Store
import com.torritra.hrtech.R

/**
 * The preferences of the event's look and the user's language and time zone, in the file
 * "TORRITRA_APP_<theme name>_<event type>", shared through [instance].
 */
class ThemePreferences {
    var preferences: SharedPreferences? = null

    fun getString(key: String, defaultValue: String): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    companion object {
        @JvmField
        var instance: ThemePreferences? = null

        @JvmStatic
        fun getInstance(context: Context): ThemePreferences {
            if (instance == null) {
                instance = ThemePreferences().also {
                    it.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            return instance!!
        }
    }
}
