/*
 * A mutable box that shares one value between screen parts.
 */
package refs

/**
 * A value one screen part sets and another reads later: the seat a lounge sheet holds, the date a
 * survey question shows when its picker opens. It holds null until it is first set.
 */
class ValueRef<T> {
    /**
     * The unchecked cast lets a T-typed property start as null without a constructor argument.
     */
    @Suppress("UNCHECKED_CAST")
    var value: T = null as T
}
