package text

/** Kotlin's substring search (kotlin.text) for the Java code. */
object StringSearch {
    /** Whether [text] holds [other], ignoring case when [ignoreCase]; a null [text] holds nothing. */
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
