package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * One file (brochure) of a booth or session, with its briefcase fields, upload progress and
 * format ("pdf", ...).
 */
data class ProductFilesModel(
    var filename: String? = null,
    @SerializedName(value = "real_filename", alternate = ["realFilename"])
    var real_filename: String? = null,
    var briefcaseType: String? = null,
    var typeId: String? = null,
    var type: String? = null,
    var isHidden: String? = null,
    var progress: Int? = null,
    var format: String? = null
) {
    /** Whether the file is in the user's briefcase (YES/NO). */
    var inBriefcase: String? = null
}
