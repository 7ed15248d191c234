package com.torritra.models.weldetec

/**
 * What Exhibitor Central saves of the member's booth: its information (short and long
 * description, and the logo's stored upload name when a new one was picked), its brochures (the
 * files' list as JSON text, as the booth's profile gives it), or one product (its position in the
 * booth's productImages and its new link). A field left null is not changed.
 */
data class BoothSaveRequest(
    var shortDescription: String? = null,
    var description: String? = null,
    var profileImg: String? = null,
    var position: Int? = null,
    var link: String? = null,
    var multipleFile: String? = null
)
