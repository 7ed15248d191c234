/*
 * Implementers must supply onConfirm; onCancel does nothing unless it is overridden.
 */
package listeners

/** Answers a confirmation dialog: [onConfirm] for its positive button, [onCancel] for its negative one or a dismissal. */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel() {}
}
