package config

/**
 * The event that requests and stored settings belong to.
 */
object ApiEnvironment {
    val id: Int
        get() = EventConfig.getEventId()
}
