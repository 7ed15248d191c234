/*
 * An OkHttp interceptor that rebuilds every outgoing request with JSON accept and content-type
 * headers, a language header and an Authorization header, then passes it down the chain. Both
 * values come from shared preference singletons, which this class creates if they are still null.
 * Each singleton is backed by a preferences file whose name is built from a string resource plus
 * Store.preferenceSuffix. When a singleton or a stored value is missing, the header is sent with
 * an empty string.
 */
package app.module

import android.content.Context
import com.torritra.di.Store
import com.torritra.hrtech.R
import config.ApiEnvironment
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.PreferenceStore
import util.ThemePreferences

class AuthHeaderInterceptor constructor(val context: Context) :
    Interceptor {

    /**
     * Preferences are read on every call, so a newly saved token or language applies to the next
     * request without rebuilding the client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("language", getLanguagePreference())
            .addHeader("Authorization", getAccessToken())
            .build()
        return chain.proceed(request)
    }

    private fun getLanguagePreference(): String {
        // The shared instance and its preferences file are created on first use
        if (ThemePreferences.instance == null) {
            ThemePreferences.instance = ThemePreferences()
            val newPreferences = ThemePreferences.instance
            if (newPreferences != null) {
                val fileName = StringBuilder("TORRITRA_APP_")
                fileName.append(context.getString(R.string.TORRITRA_THEME)).append('_')
                // Mode 0 is Context.MODE_PRIVATE, and the file name has the form
                // TORRITRA_APP_<theme string>_<suffix>.
                newPreferences.preferences = context.getSharedPreferences(fileName.append(Store.preferenceSuffix).toString(), 0)
            }
        }
        val themePreference = ThemePreferences.instance
        // The key is scoped per event, so an event id of 42 reads AppLanguageId_42.
        return if (themePreference == null) "" else themePreference.getString("AppLanguageId_" + ApiEnvironment.getEventId(), "")
    }

    private fun getAccessToken(): String {
        // The shared instance and its preferences file are created on first use
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val newStore = PreferenceStore.instance
            if (newStore != null) {
                val fileName = StringBuilder("TORRITRA_APP_")
                // The middle part of this file name comes from the io.agora.rtc app_name resource,
                // not from the theme string used for the language file.
                fileName.append(context.getString(io.agora.rtc.R.string.app_name)).append('_')
                newStore.preferences = context.getSharedPreferences(fileName.append(Store.preferenceSuffix).toString(), 0)
            }
        }
        val preferenceStore = PreferenceStore.instance
        // The token is sent as stored, with no scheme prefix added here. An empty token still
        // produces an Authorization header with an empty value.
        return if (preferenceStore != null) preferenceStore.getString("AccessToken", "") else ""
    }
}
