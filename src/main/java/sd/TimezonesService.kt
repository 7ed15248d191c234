/*
 * Retrofit endpoint for the selectable time zones: an envelope with an untyped payload is posted,
 * and the list comes back as Timezones inside a CommonResponse.
 */
package sd

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Timezones
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The time zones the user can choose from.
 */
interface TimezonesService {

    @POST("timezones")
    fun getTimezones(@Body request: Request<Any>): Single<CommonResponse<Timezones>>
}
