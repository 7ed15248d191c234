/*
 * Wraps one SharedPreferences file behind a process-wide singleton. getInstance creates the store
 * and opens the file on the first call; later calls return the same object and ignore their
 * context. Every put and get goes through the nullable preferences, so while it is null, writes
 * are dropped and reads return the default. Writes use apply, which updates memory at once and
 * saves to disk in the background.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.torritra.di.Store

/**
 * The app's key-value store: one preferences file, "TORRITRA_APP_<app name>_<Store.preferenceSuffix>",
 * shared by the whole process through [instance].
 */
class PreferenceStore {
    /**
     * Set by getInstance. Because it is public and mutable, reassigning it switches the file for
     * every caller that shares the instance.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * Falls back to defaultValue both when the key is absent and when preferences is null.
     */
    fun getString(key: String, defaultValue: String): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int =
        preferences?.getInt(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    /** The stored string under [key]: the same read as [getString]. */
    fun get(key: String, defaultValue: String): String = getString(key, defaultValue)

    /** The stored flag under [key]: the same read as [getBoolean]. */
    fun getPrefsValue(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    /** Stores [value] under [key]: the same write as [putString]. */
    fun saveString(key: String, value: String?) = putString(key, value)

    companion object {
        @JvmField
        var instance: PreferenceStore? = null

        /** The shared store, created with its preferences file on first use. */
        @JvmStatic
        fun getInstance(context: Context): PreferenceStore? {
            if (instance == null) {
                instance = PreferenceStore().also {
                    // The file name joins the app_name string with Store.preferenceSuffix, so each
                    // suffix gets its own file.
                    it.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            return instance
        }
    }
}
