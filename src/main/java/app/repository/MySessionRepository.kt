/*
 * A thin wrapper over MySessionUseCase: DataManager exposes the use case's DAO, clears the stored
 * schedule on the io scheduler, and passes fetch requests to the use case's repository.
 */
package app.repository

import com.torritra.database.SessionDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import usecases.MySessionUseCase

/** The user's schedule as the schedule screen asks for it: through its [dataManager], from the server or as kept. */
class MySessionRepository(val dataManager: DataManager) {

    /** The schedule's server call and its kept copy (MySessionUseCase's repository and DAO). */
    class DataManager(val useCase: MySessionUseCase) {
        /**
         * Hands out the use case's DAO directly, with no wrapping.
         */
        fun getSessionDao(): SessionDao = useCase.dao

        /** Forgets the kept schedule (before a fetch from the server replaces it). */
        fun clearMySessions(): Disposable = useCase.dao.saveMySessions(null).subscribeOn(Schedulers.io()).subscribe({}, {})

        /**
         * Goes straight to the use case's repository; nothing here writes the answer to the DAO.
         */
        fun getMySessions(request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>> =
            useCase.repository.fetchMySessions(request)
    }
}
