package com.torritra.models.onboarding

import android.widget.TextView

/**
 * A profile field of the user's own profile, as filled in during onboarding and in the profile
 * settings; flags are "YES" or "NO".
 */
data class UserProfileFieldsItem(
    var fieldName: String? = null,
    var fieldValue: String? = null,
    var fieldTypeId: String? = null,
    var defaultFieldId: String? = null,
    var isShow: String? = null,
    var properties: Properties? = null,
    var groupValueArray: ArrayList<GroupValueItem?> = ArrayList()
) {
    /**
     * The view that shows this field's validation error; not part of the JSON.
     */
    @Transient
    var errorView: TextView? = null

    /**
     * The field type's properties.
     */
    data class Properties(
        var isNumber: String? = null
    )
}
