package com.torritra.models.dorteRex

/**
 * The answer to removing a bookmark; the app reads none of its fields.
 */
class ExhibitorRemoveBookmarkResponse
