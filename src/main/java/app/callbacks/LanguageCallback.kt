/*
 * A single-method interface, usable as a Kotlin lambda, that receives one untyped selection.
 */
package app.callbacks

/** Hands a picked item (a language, a time zone, an option, a bookmark message) back to the screen that asked for it. */
fun interface LanguageCallback {
    fun onSelected(data: Any?)
}
