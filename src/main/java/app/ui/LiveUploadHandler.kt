/*
 * Turns one Retrofit upload call into exactly one ImageUploadListener call: onSuccess or onError,
 * never both. The type aliases give these same classes the names other code refers to them by.
 */
package app.ui

import com.torritra.models.image.UrlListsItem
import listeners.ImageUploadListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The end of a file's upload to its signed URL: a successful put hands [uploadItem] (the file's
 * name where it now lives) to [listener]; a refused put or a failed call hands it the reason.
 */
open class LiveUploadHandler(
    private val listener: ImageUploadListener,
    private val uploadItem: UrlListsItem?
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A 2xx answer that has no item to report still goes to onError, with the HTTP reason
        // phrase as its message.
        if (response.isSuccessful && uploadItem != null) {
            listener.onSuccess(uploadItem)
        } else {
            listener.onError(response.message())
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A throwable with no message falls back to toString, which includes at least its class
        // name.
        listener.onError(t.message ?: t.toString())
    }
}

/** The end of a live room's file upload, under the name the upload observer uses. */
typealias LiveUploadResultHandler = LiveUploadHandler

/** A live screen's upload progress, under the name the upload observer uses. */
typealias LiveUploadCallback = app.base.FileProgressListener

/** A live room's upload progress, under the name the upload observer uses. */
typealias LiveFileCallback = app.base.FileProgressListener
