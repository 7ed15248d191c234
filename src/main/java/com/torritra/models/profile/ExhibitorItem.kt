/*
 * Here id is an Int, and only id counts in equals and copy.
 */
package com.torritra.models.profile

/**
 * A bookmarked exhibitor (booth) in the profile's bookmarks list.
 */
data class ExhibitorItem(
    var id: Int? = null
) {
    var name: String? = null
}
