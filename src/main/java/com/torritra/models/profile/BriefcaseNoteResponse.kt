package com.torritra.models.profile

/**
 * One page of briefcase notes; the app reads none of its fields yet.
 */
class BriefcaseNoteResponse
