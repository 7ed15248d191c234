package profileusecase

import repository.BriefcaseRepository

/**
 * Fetches the files of the user's briefcase, one page at a time.
 */
class BriefcaseFilesUseCase(val repository: BriefcaseRepository)
