package com.torritra.models.image

/**
 * One signed upload URL and the file name the upload is stored under.
 */
data class UrlListsItem(
    var fileName: String? = null,
    var uploadURL: String? = null
)
