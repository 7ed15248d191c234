package config

/**
 * The event that requests, stored settings and media paths belong to, and its organiser.
 */
object ApiEnvironment {
    /** The organiser of the app's events, sent with the app-update check. */
    @JvmField
    var organiserId: String = System.getProperty("torritra.organiserId") ?: "1"

    /** The id of the event the app is showing. */
    @JvmStatic
    fun getEventId(): Int = EventConfig.getEventId()

    /** The same event id, under the name the sessions screen reads it by. */
    val id: Int
        get() = getEventId()
}
