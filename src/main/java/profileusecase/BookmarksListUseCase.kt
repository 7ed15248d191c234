/*
 * Holds the briefcase repository and defines the state types that a bookmarks stream emits, with
 * Effect.OnLoading as a shared first item.
 */
package profileusecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BookmarkListResponse
import repository.BriefcaseRepository

/**
 * Fetches the user's bookmarks, one module type and page at a time.
 */
class BookmarksListUseCase(val repository: BriefcaseRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<BookmarkListResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }

    /** The item a call's stream starts with: the loading state. */
    object Effect {
        /**
         * JvmField exposes this to Java as a plain static field, and every stream shares this
         * single Loading object.
         */
        @JvmField
        val OnLoading: State = State.Loading
    }
}
