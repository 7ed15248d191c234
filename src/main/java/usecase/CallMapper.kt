package usecase

import io.reactivex.functions.Function
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse
import usecases.NavigationCallUseCase
import usecases.PeopleFilterUseCase

/** Turns a call's answer or failure into its use case's state. */
object CallMapper {
    /** A failed later page of the people filter. */
    @JvmField
    val ON_FILTER_ERROR = Function<Throwable, PeopleFilterUseCase.State> { PeopleFilterUseCase.State.Failed(it) }

    /** The navigation call's answer. */
    @JvmField
    val TO_NAVIGATION_RESULT = Function<CommonResponse<NavigateCallResponse>, NavigationCallUseCase.State> { NavigationCallUseCase.State.Loaded(it) }
}
