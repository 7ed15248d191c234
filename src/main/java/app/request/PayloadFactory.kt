/*
 * A single factory function that stamps a module type on a request and wraps a payload.
 */
package app.request

import com.torritra.models.common.Payload
import com.torritra.models.dorteRex.ExhibitorListRequest

/** Builds the payload of a bookmark request. */
object PayloadFactory {

    /**
     * [request] marked with the module type [type] (SPEAKER, ...: its text), as a payload whose
     * data is [data] (the same request, for the callers).
     */
    @JvmStatic
    fun create(type: Any, request: ExhibitorListRequest, data: ExhibitorListRequest): Payload<ExhibitorListRequest> {
        // request is changed in place, but the payload wraps data; if data is a different object,
        // the payload does not carry the new module type, for example "SPEAKER" from a type whose
        // toString gives that.
        request.moduleType = type.toString()
        return Payload(data)
    }
}
