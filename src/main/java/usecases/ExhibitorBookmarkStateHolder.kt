/*
 * Holds the bookmark repository, a KeptAnswer store and the four states of a bookmark answer.
 * Loaded carries the server's CommonResponse, and Local carries the bare kept response, which may
 * be null. ExhibitorRemoveBookmarkStateHolder's store holds this same response type.
 */
package usecases

import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import repository.ExhibitorBookmarkRepository

/**
 * Bookmarking a booth (or a speaker or attendee): the states of the answer, the repository that
 * sends it, and the store that keeps the last answer without an error.
 */
class ExhibitorBookmarkStateHolder(
    val repository: ExhibitorBookmarkRepository,
    @JvmField val store: KeptAnswer<ExhibitorBookmarkResponse>
) {

    sealed class BookmarkState {
        object Loading : BookmarkState()
        class Loaded(@JvmField val response: CommonResponse<ExhibitorBookmarkResponse>) : BookmarkState()
        /** The kept answer, read offline. */
        class Local(@JvmField val data: ExhibitorBookmarkResponse?) : BookmarkState()
        /**
         * Failed holds only the throwable; it has no kept data.
         */
        class Failed(@JvmField val error: Throwable) : BookmarkState()
    }
}
