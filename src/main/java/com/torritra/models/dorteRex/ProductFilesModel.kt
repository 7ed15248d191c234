package com.torritra.models.dorteRex

/**
 * One file (brochure) of a booth or session, with its briefcase fields and upload progress.
 */
data class ProductFilesModel(
    var filename: String? = null,
    var real_filename: String? = null,
    var briefcaseType: String? = null,
    var typeId: String? = null,
    var type: String? = null,
    var isHidden: String? = null,
    var progress: Int? = null
) {
    /** The file's format (PDF opens in a viewer) and whether it is in the user's briefcase (YES/NO). */
    var format: String? = null
    var inBriefcase: String? = null
}
