/*
 * One-method contract through which a host screen hands a fetched list of languages to whatever
 * displays them.
 */
package app.listener

import com.torritra.models.onboarding.Language

/**
 * A screen that lists languages to choose from, once the host screen has them (from the state
 * call or the languages call).
 */
interface LanguageListener {
    /**
     * The caller's own mutable ArrayList is passed by reference, so changes made by the receiver
     * are seen by the caller.
     */
    fun showLanguages(languages: ArrayList<Language>)
}
