/*
 * Subclasses supply createRequest, the single way their callers get a Request2.
 */
package app.base

import app.request.Request2

/**
 * Makes the request objects that the app sends.
 */
abstract class BaseRequestFactory {
    abstract fun createRequest(): Request2
}
