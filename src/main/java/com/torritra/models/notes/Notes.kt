package com.torritra.models.notes

/**
 * Notes on a speaker; the app reads none of its fields yet.
 */
class Notes
