/*
 * A thin wrapper over BriefcaseService. Each method forwards its request unchanged and returns the
 * service's Single as is. No answer is kept on the device.
 */
package repository

import api.BriefcaseService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseFileResponse
import io.reactivex.Single

/**
 * The briefcase's files and the bookmarks, through the API's BriefcaseService.
 */
class BriefcaseRepository(val apiService: BriefcaseService) {

    /**
     * Lists the briefcase's files for the request.
     */
    fun getBriefcaseFilesSingle(request: Request<BriefcaseFileRequest>): Single<CommonResponse<BriefcaseFileResponse>> =
        apiService.getBriefcaseFiles(request)

    /**
     * Sends one file action. Its BriefcaseActionResponse is the type that
     * FilesActionUseCase.State.Loaded carries.
     */
    fun postFileActionSingle(request: Request<BriefcaseActionRequest>): Single<CommonResponse<BriefcaseActionResponse>> =
        apiService.postFileAction(request)

    /**
     * The bookmark list for the request.
     */
    fun getBookmarksListSingle(request: Request<BookmarkListRequest>): Single<CommonResponse<BookmarkListResponse>> =
        apiService.getBookmarksList(request)
}
