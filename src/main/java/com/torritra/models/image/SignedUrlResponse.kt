package com.torritra.models.image

/**
 * The signed upload URLs handed out for a file the app is about to upload.
 */
data class SignedUrlResponse(
    var urlLists: List<UrlListsItem?>? = null
)
