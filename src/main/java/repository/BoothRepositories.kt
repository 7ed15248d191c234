/*
 * Repositories for the booth screens, each pairing BoothService calls with a KeptAnswer stored in
 * the BoothDao under its own key. Some calls pass each answer through keep on its way to the
 * caller, while others leave storing to a separate save call. The clear methods empty the kept
 * slot before a fresh fetch. ExhibitorProfileRepository.DataSource keys its kept copy by booth id
 * and remembers the slot it fetched last, so that invalidateCache can drop it.
 */
package repository

import api.BoothService
import com.torritra.database.BoothDao
import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The list of booths from the API, and the last page kept for offline use. */
class ExhibitorListRepository(val apiService: BoothService, dao: BoothDao) {
    /**
     * Kept under booth_exhibitor_list. fetchExhibitors never fills this slot; only save does.
     */
    private val kept = KeptAnswer(dao, "booth_exhibitor_list", ExhibitorListResponse::class.java)

    fun fetchExhibitors(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorListResponse>> =
        apiService.getExhibitors(request)

    fun loadLocal(): Maybe<ExhibitorListResponse> = kept.load()

    fun save(exhibitorListResponse: ExhibitorListResponse): Completable = kept.save(exhibitorListResponse)
}

/**
 * A booth's profile: dataSource fetches it (keeping a copy per booth), reads the kept copy
 * offline, and drops the kept copies before a fresh fetch.
 */
class ExhibitorProfileRepository(val dataSource: DataSource) {

    /** A profile load as the booth's profile screen follows it: loading, an answer (online or kept), or a failure. */
    sealed class State {
        object Loading : State()
        /**
         * Success takes Any, so both the server's CommonResponse and a kept
         * ExhibitorDetailResponse fit the same case.
         */
        data class Success(val response: Any) : State()
        data class Error(val throwable: Throwable) : State()
    }

    /**
     * Builds a new KeptAnswer on each call. Two calls for the same id share a key but not an
     * object.
     */
    class DataSource(private val apiService: BoothService, private val dao: BoothDao) {
        /**
         * Null until the first fetch, so invalidateCache does nothing before then.
         */
        private var lastFetched: KeptAnswer<ExhibitorDetailResponse>? = null

        fun fetchExhibitorProfile(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorDetailResponse>> {
            // The slot is recorded when the method is called, before subscription. As a result,
            // invalidateCache targets this booth while the request is in flight and after it
            // fails.
            val kept = kept(request.payload?.data?.exhibitorId).also { lastFetched = it }
            // The answer reaches the subscriber only through kept.keep, so whatever keep emits or
            // raises is what the caller gets.
            return apiService.getExhibitorProfile(request).flatMap { kept.keep(it) }
        }

        /**
         * Reads the same per-id key that fetchExhibitorProfile keeps under.
         */
        fun getLocalExhibitorProfile(id: Int?): Maybe<ExhibitorDetailResponse> = kept(id).load()

        /** Drops the kept copy of the booth fetched last, so a failed fetch shows no stale one. */
        fun invalidateCache() {
            lastFetched?.clear()
        }

        /**
         * The id goes into a string template: 42 gives booth_profile_42, and a null id or payload
         * gives booth_profile_null.
         */
        private fun kept(id: Int?) = KeptAnswer(dao, "booth_profile_$id", ExhibitorDetailResponse::class.java)
    }
}

/** Bookmarking a booth (or a speaker or attendee) through the API; the kept answer for offline. */
class ExhibitorBookmarkRepository(val apiService: BoothService, val store: KeptAnswer<ExhibitorBookmarkResponse>) {

    /**
     * Unlike the other repositories here, the caller supplies the store, and loadRemote never
     * writes to it.
     */
    fun loadLocal(): Maybe<ExhibitorBookmarkResponse> = store.load()

    fun loadRemote(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorBookmarkResponse>> =
        apiService.addBookmark(request)
}

/** Removing a bookmark through the API, keeping its answer for offline reads. */
class ExhibitorRemoveBookmarkRepository(val apiService: BoothService, dao: BoothDao) {
    /**
     * One fixed key for every booth.
     */
    private val kept = KeptAnswer(dao, "booth_remove_bookmark", ExhibitorRemoveBookmarkResponse::class.java)

    fun loadLocal(): Maybe<ExhibitorRemoveBookmarkResponse> = kept.load()

    /** Drops the kept answer before a new removal is sent. */
    fun prepareRemoteFetch() = kept.clear()

    /**
     * The answer passes through kept.keep on its way to the subscriber.
     */
    fun loadRemote(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>> =
        apiService.removeBookmark(request).flatMap { kept.keep(it) }
}

/** Rating a booth through the API; the rating kept for offline reads. */
class ExhibitorRatingRepository(val apiService: BoothService, dao: BoothDao) {
    /**
     * A single key covers all booths. loadRemote does not write to it; only save does.
     */
    private val kept = KeptAnswer(dao, "booth_rating", ExhibitorRatingResponse::class.java)

    fun loadLocal(): Maybe<ExhibitorRatingResponse> = kept.load()

    /** Drops the kept rating before a new one is sent. */
    fun prepareRemoteFetch() = kept.clear()

    /**
     * The answer is not kept here; the caller must pass the rating to save.
     */
    fun loadRemote(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRatingResponse>> =
        apiService.rateExhibitor(request)

    fun save(data: ExhibitorRatingResponse): Completable = kept.save(data)
}

/** A booth's team members, a page at a time, with the last page kept for offline use. */
class ExhibitorTeamMemberRepository(val apiService: BoothService, dao: BoothDao) {
    /**
     * A single key covers all booths and pages.
     */
    private val kept = KeptAnswer(dao, "booth_team_members", ExhibitorTeamMemberResponse::class.java)

    /** Drops the kept page before a fresh one is fetched. */
    fun beforeRemoteFetch() = kept.clear()

    /**
     * Each page goes through kept.keep, so getCachedTeamMembers reads the page from the latest
     * fetch that kept one.
     */
    fun fetchTeamMembers(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorTeamMemberResponse>> =
        apiService.getTeamMembers(request).flatMap { kept.keep(it) }

    fun getCachedTeamMembers(): Maybe<ExhibitorTeamMemberResponse> = kept.load()
}
