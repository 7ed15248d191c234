package com.torritra.models.weldetec

/**
 * The answer to downloading a booth's analytics report: the file's direct download link.
 */
data class ExhibitorAnalyticsDownloadResponse(
    var directDownload: String? = null
)
