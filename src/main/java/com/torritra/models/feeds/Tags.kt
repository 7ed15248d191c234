/*
 * Models a tag's selection state and field data, with two additions for Java callers: a selected
 * alias over isSelected and a constructor that takes a defaults mask. With mask 64 and
 * isFilterItemLable true, that flag still ends up false. With mask 0, both flags pass through
 * unchanged.
 */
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
        /**
         * Without this rename, isSelected and selected would both compile to a JVM setter named
         * setSelected(boolean), a signature clash.
         */
        @JvmName("setSelectedAlias")
        set(value) {
            isSelected = value
        }

    /**
     * The default-argument constructor in the shape Java callers name it: the eight values, the
     * mask of the defaulted ones (64: isFilterItemLable, 128: isEditable, both false by default)
     * and an unused marker.
     */
    constructor(
        title: String?, isSelected: Boolean, id: String?, defaultFieldName: String?, fieldName: String?,
        type: String?, isFilterItemLable: Boolean, isEditable: Boolean,
        defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        title, isSelected, id, defaultFieldName, fieldName, type,
        isFilterItemLable && (defaultsMask and 64) == 0, isEditable && (defaultsMask and 128) == 0
    )
}
