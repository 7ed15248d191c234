package com.torritra.models.session

/**
 * The answer of the session-filter call; the callers only pass it through.
 */
class SessionFilterResponse
