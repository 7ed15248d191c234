/*
 * Both dependencies are @JvmField fields, so Java callers read repository and dao directly without
 * getters, and the State types carry the results.
 */
package usecases

import com.torritra.database.NavigateCallDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse
import repository.NavigationCallRepository

/**
 * The navigation call's use case: the answer from the server through the repository, the kept
 * one through the DAO.
 */
class NavigationCallUseCase(@JvmField val repository: NavigationCallRepository, @JvmField val dao: NavigateCallDao) {

    /** Where the navigation call stands: sent, answered, read from the kept copy, or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<NavigateCallResponse>) : State()
        class Cached(@JvmField val data: NavigateCallResponse) : State()
        /**
         * Its cause is named error, not throwable as in most holders here.
         */
        class Failed(@JvmField val error: Throwable) : State()
    }
}
