package util

import android.content.Context
import android.content.SharedPreferences
import com.torritra.di.Store

/**
 * The app's key-value store: one preferences file, "TORRITRA_APP_<app name>_<event type>",
 * shared by the whole process through [instance].
 */
class PreferenceStore {
    var preferences: SharedPreferences? = null

    fun getString(key: String, defaultValue: String): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun saveString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    companion object {
        @JvmField
        var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            if (instance == null) {
                instance = PreferenceStore().also {
                    it.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            return instance!!
        }
    }
}
