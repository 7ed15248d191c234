package com.torritra.models.livestatus

/**
 * The answer to the live-status call.
 */
class LiveStatusCallResponse
