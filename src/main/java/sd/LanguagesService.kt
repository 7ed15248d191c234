/*
 * Retrofit endpoint for the event's languages: an envelope with an untyped payload is posted, and
 * the list comes back as Languages inside a CommonResponse.
 */
package sd

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Languages
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The languages of the event.
 */
interface LanguagesService {

    @POST("languages")
    fun getLanguages(@Body request: Request<Any>): Single<CommonResponse<Languages>>
}
