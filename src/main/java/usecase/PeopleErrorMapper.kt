/*
 * One shared function that wraps a first-page error in the Failed state;
 * CallMapper.ON_FILTER_ERROR does the same for later pages.
 */
package usecase

import io.reactivex.functions.Function
import usecases.PeopleFilterUseCase

/** Turns a failed first page of the people filter into the Failed state. */
object PeopleErrorMapper {
    @JvmField
    val ON_PEOPLE_ERROR = Function<Throwable, PeopleFilterUseCase.State> { PeopleFilterUseCase.State.Failed(it) }
}
