package app.request

/**
 * A request that a request factory makes.
 */
interface Request2
