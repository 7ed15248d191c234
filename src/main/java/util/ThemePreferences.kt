/*
 * A second singleton SharedPreferences wrapper, kept apart from PreferenceStore's file because its
 * name uses the TORRITRA_THEME string. It stores only strings and booleans.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.torritra.di.Store
import com.torritra.hrtech.R

/**
 * The preferences of the event's look and the user's language and time zone, in the file
 * "TORRITRA_APP_<TORRITRA_THEME>_<Store.preferenceSuffix>", shared through [instance].
 */
class ThemePreferences {
    /**
     * Null until getInstance sets it; while it is null, puts do nothing and gets return their
     * default.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * apply commits to memory now and to disk asynchronously, so a read right after the write
     * already sees the value.
     */
    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getString(key: String, defaultValue: String): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    /** Stores [value] under [key]: the same write as [putString]. */
    fun save(key: String, value: String?) = putString(key, value)

    companion object {
        @JvmField
        var instance: ThemePreferences? = null

        /** The shared preferences, created with their file on first use. */
        @JvmStatic
        fun getInstance(context: Context): ThemePreferences? {
            // Only the first call's context opens the file; later calls return the existing
            // instance whatever context they pass.
            if (instance == null) {
                instance = ThemePreferences().also {
                    it.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            return instance
        }
    }
}
