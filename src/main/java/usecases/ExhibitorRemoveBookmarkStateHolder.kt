/*
 * Holds the removal repository, the states of a removal answer, and a KeptAnswer store. The store
 * is typed with ExhibitorBookmarkResponse, the bookmark answer type rather than the removal's,
 * which is the same type ExhibitorBookmarkStateHolder's store holds.
 */
package usecases

import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import repository.ExhibitorRemoveBookmarkRepository

/**
 * Removing a bookmark: the states of the answer, the repository that sends it, and the store of
 * the kept bookmark answer, which a successful removal clears.
 */
class ExhibitorRemoveBookmarkStateHolder(
    val repository: ExhibitorRemoveBookmarkRepository,
    @JvmField val store: KeptAnswer<ExhibitorBookmarkResponse>
) {

    sealed class RemoveBookmarkState {
        object Loading : RemoveBookmarkState()
        /**
         * Loaded wraps the server's CommonResponse; Local below carries the bare removal response,
         * which may be null.
         */
        class Loaded(@JvmField val response: CommonResponse<ExhibitorRemoveBookmarkResponse>) : RemoveBookmarkState()
        /** The kept answer, read offline. */
        class Local(@JvmField val data: ExhibitorRemoveBookmarkResponse?) : RemoveBookmarkState()
        class Failed(@JvmField val error: Throwable) : RemoveBookmarkState()
    }
}
