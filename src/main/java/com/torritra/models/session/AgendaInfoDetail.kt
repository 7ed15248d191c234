package com.torritra.models.session

/**
 * The agenda info of a session detail: its attached files.
 */
data class AgendaInfoDetail(
    var multipleFile: List<MultipleFileItemDetail>? = null
)
