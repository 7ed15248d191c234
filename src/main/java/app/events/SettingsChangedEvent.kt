package app.events

/** Posted on the event bus when a setting changes: [message] names it ("CHANGE_IN_HR_FORMAT", "CHANGE_IN_TIMEZONE_FORMAT"), [value] is its new state. */
class SettingsChangedEvent(val message: String, val value: Boolean)
