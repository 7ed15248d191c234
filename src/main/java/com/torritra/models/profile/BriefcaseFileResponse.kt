package com.torritra.models.profile

/**
 * One page of briefcase files; the app reads none of its fields yet.
 */
class BriefcaseFileResponse
