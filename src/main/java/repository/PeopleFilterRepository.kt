package repository

import api.NavigationService
import api.PeopleService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.Single

/**
 * The people filter's calls: its first page, a later page, and the navigation call.
 */
class PeopleFilterRepository(val apiService: PeopleService, val navigationService: NavigationService) {

    /** The first page of the filter values. */
    fun getPeopleFilterData(): Single<CommonResponse<PeopleFilterResponse>> =
        apiService.peopleFilter(Request(Payload(FilterRequest())))

    /** The page of filter values the request asks for. */
    fun getNextPeopleFilterData(request: Request<FilterRequest>): Single<CommonResponse<PeopleFilterResponse>> =
        apiService.peopleFilter(request)

    /** The navigation call, unsent until subscribed. */
    fun getNavigationCallSingle(): Single<CommonResponse<NavigateCallResponse>> =
        navigationService.getNavigation(Request())
}
