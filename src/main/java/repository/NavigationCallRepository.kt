/*
 * Wraps NavigationService's single navigation call.
 */
package repository

import api.NavigationService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.Single

/**
 * The navigation call: the logged-in user's profile and role for the event home.
 */
class NavigationCallRepository(val apiService: NavigationService) {
    /**
     * Takes no input. Each call builds a fresh request around a default Payload and returns the
     * service's Single unchanged.
     */
    fun getNavigationCallSingle(): Single<CommonResponse<NavigateCallResponse>> =
        apiService.getNavigation(Request(Payload()))
}
