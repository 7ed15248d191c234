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
    QUIZ_FINISH
}
