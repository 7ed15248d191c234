package com.torritra.models.people

/**
 * Profiles similar to a speaker's; the app reads none of its fields yet.
 */
class SimilarProfile
