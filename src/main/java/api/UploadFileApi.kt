/*
 * Uploads take two steps: getSignedUrl asks the server for an address, then uploadFile PUTs the
 * raw RequestBody to that address. The upload step skips the JSON Request wrapper entirely.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.image.SignedUrlResponse
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/** Puts a chosen file to the signed upload URL the signed-URL call handed out. */
interface UploadFileApi {

    /** A signed address to put fileName (of contentType, for uploadType, e.g. BROCHURE) to. */
    @POST("upload/signed-url")
    fun getSignedUrl(
        @Query("fileName") fileName: String,
        @Query("contentType") contentType: String,
        @Query("type") uploadType: String,
        @Body request: Request<Any>
    ): Single<CommonResponse<SignedUrlResponse>>

    @PUT
    fun uploadFile(@Url uploadUrl: String, @Body body: RequestBody): Call<ResponseBody>
}
