package app.base

import com.torritra.models.onboarding.Language
import callbacks.LanguageCallback

class LanguageSelectionCallback(
    private val callback: (Language) -> Unit
): LanguageCallback<Language> {
    /**
     * Forwards each selected language unchanged to the wrapped lambda, with no filtering.
     */
    override fun onSelected(language: Language) {
        callback(language)
    }
}
