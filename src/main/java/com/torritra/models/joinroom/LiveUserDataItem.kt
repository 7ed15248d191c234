package com.torritra.models.joinroom

/**
 * A live user of a room; the callers only list it.
 */
class LiveUserDataItem
