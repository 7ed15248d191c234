/*
 * Holds the analytics repository and four sealed result families, one for each WeldeTecRepository
 * call. Each family has the same three shapes: a shared Loading object, Success holding the
 * CommonResponse (whose own error field may be set), and Failure holding the thrown error. A
 * screen can therefore handle every stream with one three-case when.
 */
package qf

import com.torritra.models.common.CommonResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import repository.WeldeTecRepository

/**
 * Exhibitor Central's analytics: the repository, and for each load the states it passes through,
 * Loading first, then Success with the answer or Failure with what went wrong.
 */
class WeldeTecUseCase(val repository: WeldeTecRepository) {

    /**
     * Outcome of getAnalytics or reloadAnalytics, both of which answer with
     * ExhibitorAnalyticsResponse.
     */
    sealed class AnalyticsResult {
        object Loading : AnalyticsResult()
        class Success(val data: CommonResponse<ExhibitorAnalyticsResponse>) : AnalyticsResult()
        class Failure(val error: Throwable) : AnalyticsResult()
    }

    /**
     * Outcome of getActiveUsers.
     */
    sealed class ActiveUsersResult {
        object Loading : ActiveUsersResult()
        class Success(val data: CommonResponse<ExhibitorAnalyticsActiveUserResponse>) : ActiveUsersResult()
        class Failure(val error: Throwable) : ActiveUsersResult()
    }

    /**
     * Outcome of downloadAnalytics.
     */
    sealed class DownloadResult {
        object Loading : DownloadResult()
        class Success(val data: CommonResponse<ExhibitorAnalyticsDownloadResponse>) : DownloadResult()
        class Failure(val error: Throwable) : DownloadResult()
    }

    /**
     * Outcome of getExhibitors.
     */
    sealed class ExhibitorsResult {
        object Loading : ExhibitorsResult()
        class Success(val data: CommonResponse<ExhibitorResponse>) : ExhibitorsResult()
        class Failure(val error: Throwable) : ExhibitorsResult()
    }
}
