package repositories

import api.BriefcaseService

/**
 * The briefcase's notes, through the API's BriefcaseService (fetchBriefcaseNotes).
 */
class BriefcaseNoteRepository(val apiService: BriefcaseService)
