package com.torritra.models.people

/**
 * A session of a speaker's agenda, shown in the speaker's profile sheet; the app reads none of
 * its fields yet.
 */
class AgendasItem
