/*
 * A plain enum of section identifiers with no data or behaviour. Ordinals follow declaration
 * order, so inserting a constant in the middle shifts the ordinal of every constant after it.
 */
package com.torritra.common

/** The sections a profile screen (ProfileSectionsActivity, WeldeTecActivity) can show. */
enum class AppFragmentState {
    EDIT_PROFILE_FRAGMENT,
    BRIEFCASE_FRAGMENT,
    BOOKMARKS_FRAGMENT,
    TICKET_INVOICES_FRAGMENT,
    SESSION_HISTORY_FRAGMENT,
    SETTINGS_FRAGMENT,
    EXHIBITOR_CENTRAL,
    EXHIBITOR_CENTRAL_ADD_PRODUCT,
    LANGUAGE_TIMEZONE,
    POST_CONTEST,
    QUIZ_FINISH,
    /** Exhibitor Central's pages of the booth (WeldeTecActivity): its information, details and brochures. */
    EXHIBITOR_CENTRAL_INFORMATION,
    EXHIBITOR_CENTRAL_DETAILS,
    EXHIBITOR_CENTRAL_BROCHURES
}
