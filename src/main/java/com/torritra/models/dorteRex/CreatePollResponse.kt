package com.torritra.models.dorteRex

/**
 * The answer to creating a poll; the app only stores it locally.
 */
class CreatePollResponse
