package app.text

/** Kotlin's text functions for the Java callers, which the optimised build named with their defaults' mask. */
object HtmlTextUtils {

    /**
     * Whether [text] contains [other]; [ignoreCase] counts only when the mask [defaults] does not
     * leave it at its default (2: case matters).
     */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean, defaults: Int): Boolean =
        text.contains(other, ignoreCase && defaults and 2 == 0)
}
