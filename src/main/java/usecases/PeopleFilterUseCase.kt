/*
 * The repository and the people dao are exposed directly. State covers both sources, and Effect
 * gives Java a ready constant for the loading state.
 */
package usecases

import com.torritra.database.PeopleDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleFilterResponse
import repository.PeopleFilterRepository

/**
 * The people filter's calls (repository), where its answers are kept (dao), and the states an
 * answer passes through.
 */
class PeopleFilterUseCase(@JvmField val repository: PeopleFilterRepository, @JvmField val dao: PeopleDao) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<PeopleFilterResponse>) : State()
        class Cached(@JvmField val data: PeopleFilterResponse?) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }

    /** What a request shows before its answer: the loading state. */
    object Effect {
        @JvmField
        val OnLoading: State = State.Loading
    }
}
