package events

/**
 * Posted on the EventBus when a message, poll or question arrives for a booth's tab: from names
 * the tab (its title), whose notifier the booth profile then shows.
 */
data class ProfileMessageEvent(val from: String? = null)
