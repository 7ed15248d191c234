/*
 * Thin wrappers over Kotlin's String.equals, which accepts a null receiver.
 */
package text

/** Kotlin's string comparisons (kotlin.text) under the names the Java code calls them by. */
object StringUtils {
    /** Whether [a] and [b] are equal, ignoring case when [ignoreCase]; two nulls are equal. */
    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /**
     * Works exactly like equals: null with null gives true, and null with text gives false.
     */
    @JvmStatic
    fun textEquals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /** [equals] with default arguments: bit 2 of [mask] leaves [ignoreCase] at its default, false. */
    @JvmStatic
    fun equalsDefault(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean =
        a.equals(b, if (mask and 2 != 0) false else ignoreCase)

    /**
     * Delegates to equalsDefault: mask 2 with ignoreCase true compares "A" and "a" with case,
     * giving false, while mask 0 gives true.
     */
    @JvmStatic
    fun matches(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean = equalsDefault(a, b, ignoreCase, mask)
}
