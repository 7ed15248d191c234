package com.giphy.sdk.ui

/**
 * Stand-in for Giphy UI's content types (the Giphy UI SDK is not on Maven Central): what a picker
 * shows.
 */
enum class GPHContentType {
    gif, sticker, text, emoji, recents
}
