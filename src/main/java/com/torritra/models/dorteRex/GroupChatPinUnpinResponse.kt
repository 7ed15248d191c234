package com.torritra.models.dorteRex

/**
 * The answer to pinning or unpinning a group chat message; the app reads none of its fields.
 */
class GroupChatPinUnpinResponse
