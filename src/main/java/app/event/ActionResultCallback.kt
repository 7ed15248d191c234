package app.event

import app.schedule.AttendeeActionCallback

/**
 * What the user's own profile card, opened from the share sheet (ActionClickListener kind 0),
 * hands back: nothing to act on, the card only shows what the booth gets.
 */
class ActionResultCallback : AttendeeActionCallback.AttendeeDetailCallback
