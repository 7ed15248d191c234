package app.schedule

/**
 * The session sheet's observer of its detail answers (kind 1) and of failed interactions (kind 0),
 * under the name the sheet uses.
 */
typealias SessionSheetUpdateObserver = SessionDetailObserver
