package com.torritra.models.joinroom

/**
 * The answer of the validate-join call; the callers only pass it through.
 */
class JoinRoomValidationResponse
