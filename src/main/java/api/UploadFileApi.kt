package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/** Puts a chosen file to the signed upload URL the signed-URL call handed out. */
interface UploadFileApi {

    @PUT
    fun uploadFile(@Url uploadUrl: String, @Body body: RequestBody): Call<ResponseBody>
}
