/*
 * A fun interface, so Kotlin callers can pass a lambda that takes the picked item as Any.
 */
package callbacks

/** Hears an item picked from a list. */
fun interface SelectionCallback {
    fun invoke(item: Any)
}
