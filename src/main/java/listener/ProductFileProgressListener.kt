/*
 * Single-method callback, usable as a lambda, that receives an upload's percentage.
 */
package listener

/** Receives an upload's progress in percent. */
fun interface ProductFileProgressListener {
    fun onProgress(progress: Int)
}
