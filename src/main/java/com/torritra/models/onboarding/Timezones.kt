package com.torritra.models.onboarding

/**
 * The time zones call's answer.
 */
data class Timezones(
    var timezones: List<Timezone>? = null
)
