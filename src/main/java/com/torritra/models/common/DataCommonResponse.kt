package com.torritra.models.common

/**
 * The answer to sending a group-chat message; the app reads none of its fields.
 */
class DataCommonResponse
