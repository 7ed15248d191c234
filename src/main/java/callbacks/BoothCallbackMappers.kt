/*
 * Rx Function values that turn bookmark, rating and bookmark-removal results into their view
 * states. Each is a stateless lambda exposed through @JvmField, so Java callers read it as a
 * static field rather than through a getter. Successes wrap the response unchanged, without
 * checking its error field. Failures keep their Throwable, except for rating.
 */
package callbacks

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import io.reactivex.functions.Function
import usecases.ExhibitorBookmarkStateHolder.BookmarkState
import usecases.ExhibitorRatingStateHolder.RatingState
import usecases.ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState

// The functions the bookmark and rating view models map their answers and failures with.

object ResponseMapper {
    /** The kept bookmark answer, read offline. */
    @JvmField
    val addBookmarkLocal = Function<ExhibitorBookmarkResponse, BookmarkState> { BookmarkState.Local(it) }

    /** The server's answer to a rating. */
    @JvmField
    val ratingRemote = Function<CommonResponse<ExhibitorRatingResponse>, RatingState> { RatingState.Completed(it) }

    /** No kept removal answer could be read. */
    @JvmField
    val removeBookmarkLocalError = Function<Throwable, RemoveBookmarkState> { RemoveBookmarkState.Failed(it) }
}

/**
 * A rating failure becomes Cancelled, which carries no Throwable, so the cause is dropped at this
 * point. A bookmark failure keeps its cause inside Failed.
 */
object ErrorMapper {
    /** No kept bookmark answer could be read. */
    @JvmField
    val addBookmarkLocalError = Function<Throwable, BookmarkState> { BookmarkState.Failed(it) }

    /** A rating that could not be sent. */
    @JvmField
    val ratingRemoteError = Function<Throwable, RatingState> { RatingState.Cancelled }
}

/** The server's answer to a bookmark. */
object ItemMapper {
    /**
     * Wraps the whole server response in Loaded, whatever its error field holds.
     */
    @JvmField
    val instance = Function<CommonResponse<ExhibitorBookmarkResponse>, BookmarkState> { BookmarkState.Loaded(it) }
}

/** A bookmark that could not be sent. */
object ListMapper {
    /**
     * This is the same mapping as ErrorMapper.addBookmarkLocalError: any Throwable becomes
     * BookmarkState.Failed carrying it.
     */
    @JvmField
    val instance = Function<Throwable, BookmarkState> { BookmarkState.Failed(it) }
}
