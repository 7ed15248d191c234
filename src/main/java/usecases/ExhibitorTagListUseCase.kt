/*
 * Holds the booth dao and the four states of a tag list answer. It mirrors
 * ExhibitorCategoryListUseCase, with ExhibitorTagListResponse in Loaded and Cached, and Cached's
 * data may be null.
 */
package usecases

import com.torritra.database.BoothDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse

/** The states of the answer for the booth tags, and the dao that keeps an answer without an error. */
class ExhibitorTagListUseCase(@JvmField val dao: BoothDao) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<ExhibitorTagListResponse>) : State()
        /** The kept answer, read offline. */
        class Cached(val data: ExhibitorTagListResponse?) : State()
        class Failed(val throwable: Throwable) : State()
    }
}
