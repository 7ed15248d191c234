package com.giphy.sdk.core.models

/** Stand-in for a Giphy media item: its id, title and the address of its original image. */
data class Media(
    val id: String = "",
    val title: String? = null,
    val url: String? = null
) : java.io.Serializable
