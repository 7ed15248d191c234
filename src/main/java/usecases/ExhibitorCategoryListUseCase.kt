/*
 * Holds the booth dao and the four states of a category list answer: Loading; Loaded with the
 * server's CommonResponse; Cached with the bare kept response, which may be null; and Failed.
 */
package usecases

import com.torritra.database.BoothDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse

/** The states of the answer for the booth categories, and the dao that keeps an answer without an error. */
class ExhibitorCategoryListUseCase(@JvmField val dao: BoothDao) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<ExhibitorCategoryListResponse>) : State()
        /** The kept answer, read offline. */
        class Cached(val data: ExhibitorCategoryListResponse?) : State()
        class Failed(val throwable: Throwable) : State()
    }
}
