package usecase

import io.reactivex.functions.Function
import usecases.PeopleFilterUseCase

/** Turns a failed call into its use case's Failed state. */
object CallMapper {
    /** A failed later page of the people filter. */
    @JvmField
    val ON_FILTER_ERROR = Function<Throwable, PeopleFilterUseCase.State> { PeopleFilterUseCase.State.Failed(it) }
}
