/*
 * A one-method predicate: when filterNotEqual returns true, obj passes on.
 */
package reactive

/** A filter that lets through the values that differ from the one its holder keeps. */
interface ValueFilter {
    fun filterNotEqual(obj: Any?): Boolean
}
