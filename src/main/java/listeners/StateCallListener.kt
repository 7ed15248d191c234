/*
 * Implementers supply onSuccess and onError. The onStateCall names forward to them by default, so
 * callers may use either name.
 */
package listeners

import com.torritra.models.error.Error
import com.torritra.models.statecall.StateCallResponse

/**
 * Hears how a screen's state call ended (StateCallObserver): its answer, or its error.
 */
interface StateCallListener {
    /**
     * response may be null.
     */
    fun onSuccess(response: StateCallResponse?)

    fun onError(error: Error)

    /** The state call answered without an error. */
    fun onStateCallSuccess(response: StateCallResponse?) = onSuccess(response)

    /** The state call answered with an error. */
    fun onStateCallError(error: Error) = onError(error)
}
