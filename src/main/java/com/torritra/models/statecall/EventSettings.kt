/*
 * Holds the event settings the screens read, with the two times kept as epoch-millisecond text.
 * @JvmField makes startTimeMilli and endTimeMilli public fields with no generated getters, which
 * leaves room for the hand-written getters below.
 */
package com.torritra.models.statecall

/**
 * The event's settings. The flags are 1 for on and 0 for off; the start and end times are epoch
 * milliseconds as text.
 */
data class EventSettings(
    var timezone: Timezone? = null,
    var isPoweredBy: Int? = null,
    var enableEventLogoInNavigation: Int? = null,
    var isSingleDeviceLogin: Int? = null,
    var welcomeVideo: String? = null,
    var description: String? = null,
    // Fields with getters written out, because Kotlin callers also call the getters by name
    @JvmField var startTimeMilli: String? = null,
    @JvmField var endTimeMilli: String? = null
) {
    /**
     * Returns the field unchanged, and null when the state call sent no start time.
     */
    fun getStartTimeMilli(): String? = startTimeMilli

    fun getEndTimeMilli(): String? = endTimeMilli
}
