package usecases

import repository.ExhibitorProfileRepository

/** A booth's profile; the screen drives its repository's data source. */
class ExhibitorProfileUseCase(val repository: ExhibitorProfileRepository)
