package app.text

/** Kotlin's string tests (kotlin.text) for the Java code, with Kotlin's default-argument mask where the call has one. */
object StringUtils {
    /** Whether [text] holds [other]; bit 2 of [mask] leaves [ignoreCase] at its default, false. A null [text] holds nothing. */
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean, mask: Int): Boolean =
        text != null && text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    /** Whether [a] and [b] are equal, ignoring case when [ignoreCase]. */
    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
