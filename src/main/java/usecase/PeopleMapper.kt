/*
 * One shared function that wraps the first page's answer, unchanged, in Loaded. FilterMapper does
 * the same for later pages, so both reach one state type.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.functions.Function
import usecases.PeopleFilterUseCase

/** Turns the first page of the people filter into the Loaded state. */
object PeopleMapper {
    @JvmField
    val TO_PEOPLE_RESULT = Function<CommonResponse<PeopleFilterResponse>, PeopleFilterUseCase.State> {
        PeopleFilterUseCase.State.Loaded(it)
    }
}
