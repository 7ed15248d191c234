/*
 * Only notes counts in equals, hashCode and copy; label, typeId and title are body fields and are
 * left out.
 */
package com.torritra.models.profile

/**
 * A note kept in the briefcase: its text, the label it is under (ATTENDEE, SPEAKER, AGENDA), what
 * it is on (typeId) and that one's name (title).
 */
data class BriefcaseNote(
    var notes: String? = null
) {
    var label: String? = null
    var typeId: String? = null
    var title: String? = null
}
