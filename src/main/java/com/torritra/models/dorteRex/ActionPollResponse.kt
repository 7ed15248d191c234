package com.torritra.models.dorteRex

/**
 * The answer to a poll action (publish or end); the app reads none of its fields.
 */
class ActionPollResponse
