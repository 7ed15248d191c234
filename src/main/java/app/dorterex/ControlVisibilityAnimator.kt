package app.dorterex

/** The booth sheet's failed bookmark removal (code 0): [DeferredLayoutRunnable] handles it. */
typealias ControlVisibilityAnimator = DeferredLayoutRunnable
