/*
 * Rewrites the given Resources in place during construction, so everything that shares that object
 * sees the new configuration.
 */
package localization

import android.content.Context
import android.content.res.Resources

/**
 * Brings [resources] to the language of [context] (the app's chosen language, which the
 * activity's configuration carries), so the texts a sheet reads from them are in that language.
 */
class LocalizedResources(val resources: Resources, context: Context) {
    init {
        val configuration = context.resources.configuration
        // Only the locale lists are compared; when they match, nothing else in the configuration,
        // such as font scale, is copied.
        if (resources.configuration.locales != configuration.locales) {
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
