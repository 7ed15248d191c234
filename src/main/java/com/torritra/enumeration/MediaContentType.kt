/*
 * Names are mixed case, so Photo's name() and toString() are "Photo", not "PHOTO".
 */
package com.torritra.enumeration

/** What a chosen file is, as the upload flows keep it ("contentType"). */
enum class MediaContentType {
    Photo,
    Video
}
