package com.torritra.models.feeds

/**
 * The preview of a link for a new post: its title, description and images.
 */
data class PreviewLinkResponse(
    var title: String? = null,
    var description: String? = null,
    var ogImage: String? = null,
    var images: List<String>? = null
)
