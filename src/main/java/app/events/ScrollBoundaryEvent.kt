/*
 * Holds a single mutable flag, which stays false until the sender sets it.
 */
package app.events

/** Posted on the event bus when a screen's scroll view reaches or leaves its boundary: [scrollable] tells whether the host may scroll on. */
class ScrollBoundaryEvent {
    var scrollable: Boolean = false
}
