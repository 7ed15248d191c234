package com.torritra.models

/**
 * A picture picked from the gallery: its path or content URI.
 */
data class GalleryPicture(
    var path: String = ""
)
