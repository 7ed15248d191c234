/*
 * One shared RxJava function that wraps a people filter answer, unchanged, in
 * PeopleFilterUseCase's Loaded state, the same state PeopleMapper produces.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.functions.Function
import usecases.PeopleFilterUseCase

/** Turns a later page of the people filter into the Loaded state. */
object FilterMapper {
    @JvmField
    val TO_FILTER_RESULT = Function<CommonResponse<PeopleFilterResponse>, PeopleFilterUseCase.State> {
        PeopleFilterUseCase.State.Loaded(it)
    }
}
