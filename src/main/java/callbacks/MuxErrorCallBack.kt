/*
 * A single-method listener: implementers can branch only on the code string, because nothing else
 * is passed.
 */
package callbacks

/**
 * Told the outcome of a Mux stream's check: "412" when the stream is not (yet) playable, "" for
 * anything else.
 */
interface MuxErrorCallBack {
    fun onMuxError(code: String)
}
