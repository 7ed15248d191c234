package com.torritra.models.feeds

import java.io.Serializable

/**
 * A selectable tag of a filter or post: its title, whether it is selected, and the field it
 * belongs to; passed between screens as a Serializable.
 */
data class Tags(
    var title: String? = null,
    var isSelected: Boolean = false,
    var id: String? = null,
    var defaultFieldName: String? = null,
    var fieldName: String? = null,
    var type: String? = null,
    var isFilterItemLable: Boolean = false,
    var isEditable: Boolean = false
) : Serializable {

    /** The same flag as [isSelected], under the name some callers use (no field of its own). */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedAlias")
        set(value) {
            isSelected = value
        }
}
