package com.torritra.models.chat

import java.io.Serializable

/**
 * A people filter field (category); passed between screens in a Bundle.
 */
data class FilterFields(
    var id: String? = null
) : Serializable {
    /** The field's name as the server filters by it; empty when only [fieldName] is given. */
    var defaultFieldName: String = ""
    /** The field's name as shown. */
    var fieldName: String = ""
}
