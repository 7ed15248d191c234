/*
 * A plain mutable class, not a data class; both fields start null.
 */
package com.torritra.models.profile

/**
 * Where a briefcase file (or a ticket invoice) can be downloaded: its file name and URL.
 */
class BriefcaseFileDownloadResponse {
    var fileName: String? = null
    var url: String? = null
}
