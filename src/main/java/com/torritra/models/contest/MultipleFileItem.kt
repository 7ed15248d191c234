package com.torritra.models.contest

import java.io.Serializable

/**
 * A file attached to a contest: its file name under `contest/<event>/`.
 */
data class MultipleFileItem(
    var fileName: String? = null
) : Serializable
