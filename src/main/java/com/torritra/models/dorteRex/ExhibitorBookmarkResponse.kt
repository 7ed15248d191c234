package com.torritra.models.dorteRex

/**
 * The answer to bookmarking a booth, speaker or attendee; the app only stores it locally.
 */
class ExhibitorBookmarkResponse
