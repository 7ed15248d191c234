package com.torritra.models.people

/**
 * A profile field of a person as shown to others; flags are "YES" or "NO".
 */
data class UserProfileFieldsItem(
    var fieldName: String? = null,
    var fieldValue: String? = null,
    var fieldValueArray: List<Any?>? = null,
    var fieldTypeId: String? = null,
    var defaultFieldId: String? = null,
    var isShow: String? = null,
    var isShowToOthers: String? = null,
    var isDefault: String? = null,
    var properties: Properties? = null,
    var groupOptions: List<GroupOptionsItem?>? = null,
    var groupValueArray: List<GroupValueData?>? = null
) {
    /**
     * The field type's properties.
     */
    data class Properties(
        var fieldTypeName: String? = null
    )

    /**
     * One option of a grouped field: its id and name.
     */
    data class GroupOptionsItem(
        var id: String? = null,
        var fieldName: String? = null
    )
}
