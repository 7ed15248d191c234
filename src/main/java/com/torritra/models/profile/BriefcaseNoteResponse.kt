/*
 * Built the same way as BriefcaseFileResponse but for notes; every field, the list included,
 * starts null.
 */
package com.torritra.models.profile

/**
 * One page of briefcase notes: the notes of the page (from 0) and the count of pages and notes.
 */
class BriefcaseNoteResponse {
    var notes: ArrayList<BriefcaseNote>? = null
    var page: Int? = null
    var totalPages: Int? = null
    var totalCount: Int? = null
}
