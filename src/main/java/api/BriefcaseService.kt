package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The logged-in user's briefcase: its files and what is done with them, its notes, and the
 * bookmarks.
 */
interface BriefcaseService {

    /** One page of the briefcase's files, the hidden ones too when showHidden is YES. */
    @POST("briefcase/files")
    fun getBriefcaseFiles(@Body request: Request<BriefcaseFileRequest>): Single<CommonResponse<BriefcaseFileResponse>>

    /** Adds, removes, hides, shows or downloads a file of the briefcase. */
    @POST("briefcase/file-action")
    fun postFileAction(@Body request: Request<BriefcaseActionRequest>): Single<CommonResponse<BriefcaseActionResponse>>

    /** One page of the notes under a label (ATTENDEE, SPEAKER, AGENDA). */
    @POST("briefcase/notes")
    fun fetchBriefcaseNotes(@Body request: Request<BriefcaseNoteRequest>): Single<CommonResponse<BriefcaseNoteResponse>>

    /** One page of the bookmarks of a module type (EXHIBITOR, ATTENDEE, SPEAKER). */
    @POST("bookmarks")
    fun getBookmarksList(@Body request: Request<BookmarkListRequest>): Single<CommonResponse<BookmarkListResponse>>
}
