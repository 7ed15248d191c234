/*
 * Seven field-less constants, each of whose value is exactly its upper-case name().
 */
package com.torritra.enumeration

/**
 * The kind of a feed post (or a contest entry), as its feedType carries it.
 */
enum class FeedType {
    DISCUSSION, INTRO, LINKS, PHOTO, POLLS, VIDEO, HEADER
}
