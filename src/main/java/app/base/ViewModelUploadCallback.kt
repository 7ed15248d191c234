/*
 * Wraps the upload handler so that each finished upload, successful or failed, first closes the
 * activity's progress dialog and then runs the handler's own result logic on the UI thread.
 */
package app.base

import app.ui.LiveUploadHandler
import com.torritra.models.image.UrlListsItem
import listeners.ImageUploadListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * The end of a file's upload started from an activity: as [LiveUploadHandler], and the activity's
 * progress dialog closes once the upload has ended; the listener hears the end on the main thread,
 * as Retrofit on Android hands it there.
 */
class ViewModelUploadCallback(
    private val activity: BaseActivity<*>,
    listener: ImageUploadListener,
    uploadItem: UrlListsItem?
) : LiveUploadHandler(listener, uploadItem) {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it; either way the dialog closes before the listener hears the result.
        activity.runOnUiThread { activity.dismissProgressDialog(); super.onResponse(call, response) }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        activity.runOnUiThread { activity.dismissProgressDialog(); super.onFailure(call, t) }
    }
}
