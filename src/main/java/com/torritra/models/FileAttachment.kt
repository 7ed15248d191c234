package com.torritra.models

/**
 * A file attached to a profile, parsed from its multipleFile JSON: the name it is shown under and
 * the stored file's name.
 */
data class FileAttachment(
    var filename: String? = null,
    var realFilename: String? = null
)
