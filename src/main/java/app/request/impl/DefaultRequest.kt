package app.request.impl

import app.request.Request2

/**
 * The request that the default factory makes.
 */
class DefaultRequest : Request2
