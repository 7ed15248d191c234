/*
 * Supplies a new DefaultRequest whenever the base factory's createRequest is called for a
 * Request2.
 */
package app.factory

import app.base.BaseRequestFactory
import app.request.Request2
import app.request.impl.DefaultRequest

open class RequestFactory : BaseRequestFactory() {
    override fun createRequest(): Request2 {
        return DefaultRequest()
    }
}
