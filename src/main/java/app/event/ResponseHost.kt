/*
 * Holds one constant: the answer code used when no other is given.
 */
package app.event

/**
 * The screen that answers a call's CommonResponse when nothing else does (CommonResponseObserver's
 * RESPONSE instance): it takes the answer as it comes, with the default answer code.
 */
object ResponseHost {
    const val DEFAULT_CODE = 0
}
