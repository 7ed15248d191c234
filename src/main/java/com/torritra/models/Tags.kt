package com.torritra.models

/**
 * A selectable filter chip: its label, its type value and whether it is selected.
 */
data class Tags(
    var name: String? = null,
    var type: String? = null,
    var isSelected: Boolean = false
)
