package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.notification.NotificationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The logged-in user's notifications, and marking them read.
 */
interface NotificationService {

    /** A page (page, limit) of the user's notifications, newest first, with the unread count. */
    @POST("notifications")
    fun notifications(@Body request: Request<Any>): Single<CommonResponse<NotificationResponse>>

    /** Marks the notification notificationId read, or all of them when it is absent. */
    @POST("notifications/read")
    fun markRead(@Body request: Request<Any>): Single<CommonResponse<Any>>
}
