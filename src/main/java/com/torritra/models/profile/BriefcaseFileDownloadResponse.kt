package com.torritra.models.profile

/**
 * The answer to a briefcase file download; the app reads none of its fields yet.
 */
class BriefcaseFileDownloadResponse
