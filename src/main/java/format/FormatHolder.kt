/*
 * A single mutable slot that starts as null; @JvmField makes it a plain Java field without
 * accessors.
 */
package format

/**
 * Holds the current value of a stream; CallbackDispatcher's filter (kind 19) lets through only the
 * values that differ from it.
 */
class FormatHolder {
    @JvmField
    var current: Any? = null
}
