/*
 * Two shared RxJava functions that wrap a successful answer, unchanged, in the Loaded state of its
 * use case. Their failure counterparts are in LoungeLeaveMapper.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionResponse
import io.reactivex.functions.Function
import profileusecase.BookmarksListUseCase
import profileusecases.FilesActionUseCase

/**
 * Turns an answer into the loaded state of its use case (bookmarks, file actions).
 */
object MeetingMapper {
    /**
     * The success half; LoungeLeaveMapper.ON_BOOKMARKS_ERROR produces the Failed half of the same
     * state type.
     */
    @JvmField
    val TO_BOOKMARKS_RESULT = Function<CommonResponse<BookmarkListResponse>, BookmarksListUseCase.State> {
        BookmarksListUseCase.State.Loaded(it)
    }

    @JvmField
    val TO_FILE_ACTION_RESULT = Function<CommonResponse<BriefcaseActionResponse>, FilesActionUseCase.State> {
        FilesActionUseCase.State.Loaded(it)
    }
}
