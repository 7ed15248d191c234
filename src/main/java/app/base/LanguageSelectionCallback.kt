/*
 * Adapts a lambda to LanguageCallback, casting each selected value to Language before handing it
 * over.
 */
package app.base

import com.torritra.models.onboarding.Language
import app.callbacks.LanguageCallback

class LanguageSelectionCallback(
    private val callback: (Language) -> Unit
): LanguageCallback {
    override fun onSelected(language: Any?) {
        callback(language as Language)
    }
}
