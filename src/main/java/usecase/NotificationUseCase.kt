/*
 * Pairs the notification API with a dao and defines the four states a notifications load reports.
 * Cached carries a bare NotificationResponse rather than a CommonResponse, so it holds none of the
 * wrapper's fields.
 */
package usecase

import api.NotificationService
import com.torritra.database.NotificationDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.notification.NotificationResponse

/**
 * The notifications screen's use case: the API's NotificationService, and the dao that keeps the
 * last notifications answered. Its states: Loading, Loaded with the answer, Cached with kept data,
 * or Failed with the cause.
 */
class NotificationUseCase(@JvmField val api: NotificationService, @JvmField val dao: NotificationDao) {

    sealed class State {
        /**
         * A singleton, shared by every load.
         */
        object Loading : State()
        data class Loaded(@JvmField val response: CommonResponse<NotificationResponse>) : State()
        data class Cached(@JvmField val data: NotificationResponse) : State()
        data class Failed(@JvmField val throwable: Throwable) : State()
    }
}
