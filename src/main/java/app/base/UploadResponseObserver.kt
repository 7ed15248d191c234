/*
 * Reacts to a signed-upload-URL response and uploads a locally stored file to the first URL it
 * carries. One of four constructors records the host screen in target together with a branch
 * number. onChanged switches on that number, casts target back and runs that screen's copy of one
 * flow. The flow reads the file path and content type from PreferenceStore, builds either a
 * progress-reporting or a plain request body, and enqueues the upload through a freshly built
 * UploadFileApi with a screen-specific callback. An error response shows its message in a snackbar
 * instead.
 */
package app.base

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import api.UploadFileApi
import app.contest.ui.PostContestFragment
import app.contest.ui.StreamUploadCallback
import app.contest.ui.StreamUploadHandler
import app.ui.LiveActivityHost
import app.ui.LiveFileCallback
import app.ui.LiveStreamFragment
import app.ui.LiveUploadCallback
import app.ui.LiveUploadHandler
import app.ui.LiveUploadResultHandler
import com.torritra.di.Store
import com.torritra.enumeration.MediaContentType
import com.torritra.models.common.CommonResponse
import com.torritra.models.image.SignedUrlResponse
import java.io.File
import listeners.ImageUploadListener
import listener.ProductFileProgressListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.PreferenceStore
import utils.ProgressUploader
import app.util.SnackbarHelper

/**
 * Observes Any, so each emitted value must really be a CommonResponse whose success data is a
 * SignedUrlResponse. Any other value fails the casts in onChanged.
 */
class UploadResponseObserver : Observer<Any> {
    /**
     * When true, the body is a ProgressUploader fed through a progress callback, and branches 0
     * and 1 also clear their host's in-progress flag. When false, the file is sent as one plain
     * RequestBody.
     */
    val useChunkedUpload: Boolean
    /**
     * Held as Any. Only the constructor that set branch determines which type the cast in
     * onChanged will find.
     */
    val target: Any
    /**
     * Passed to the per-screen callback that is enqueued with the upload call, together with the
     * chosen upload item.
     */
    val uploadListener: ImageUploadListener
    /**
     * Wrapped by the per-screen progress callback only when useChunkedUpload is true; otherwise it
     * is unused.
     */
    val progressListener: ProductFileProgressListener

    // Selects which screen's upload flow this observer serves
    val branch: Int

    /**
     * Branch 0, for a BaseActivity host. This is the only flow that shows a progress dialog before
     * uploading and dismisses it on an error response.
     */
    constructor(
        useChunkedUpload: Boolean,
        target: BaseActivity<*>,
        uploadListener: ImageUploadListener,
        progressListener: ProductFileProgressListener
    ) {
        this.branch = 0
        this.useChunkedUpload = useChunkedUpload
        this.target = target
        this.uploadListener = uploadListener
        this.progressListener = progressListener
    }

    /**
     * Branch 1, for PostContestFragment. The fragment's activity must be attached, since onChanged
     * dereferences it with !!.
     */
    constructor(
        useChunkedUpload: Boolean,
        target: PostContestFragment,
        uploadListener: ImageUploadListener,
        progressListener: ProductFileProgressListener
    ) {
        this.branch = 1
        this.useChunkedUpload = useChunkedUpload
        this.target = target
        this.uploadListener = uploadListener
        this.progressListener = progressListener
    }

    /**
     * Branch 2, for LiveStreamFragment. Kotlin picks the overload by parameter types, so this
     * constructor and the LiveActivityHost one take the chunked flag last, while the first two
     * take it first.
     */
    constructor(
        target: LiveStreamFragment,
        uploadListener: ImageUploadListener,
        progressListener: ProductFileProgressListener,
        useChunkedUpload: Boolean
    ) {
        this.branch = 2
        this.useChunkedUpload = useChunkedUpload
        this.target = target
        this.uploadListener = uploadListener
        this.progressListener = progressListener
    }

    /**
     * Branch 3, for LiveActivityHost. onChanged reaches it through the else arm, which handles any
     * branch value other than 0, 1 and 2.
     */
    constructor(
        target: LiveActivityHost,
        uploadListener: ImageUploadListener,
        progressListener: ProductFileProgressListener,
        useChunkedUpload: Boolean
    ) {
        this.branch = 3
        this.useChunkedUpload = useChunkedUpload
        this.target = target
        this.uploadListener = uploadListener
        this.progressListener = progressListener
    }

    /**
     * Each emission with success data starts a new upload of whatever file the preferences point
     * to at that moment.
     */
    override fun onChanged(t: Any) {
        when (branch) {
            0 -> run {
                val useChunkedUpload = useChunkedUpload
                val baseActivity = target as BaseActivity<*>
                val imageUploadListener = uploadListener
                val productFileProgressListener = progressListener
                // A response with a null error counts as success even if its data is missing. The
                // data cast then yields null and nothing happens, not even a snackbar.
                val signedUrlResponse = t as CommonResponse<*>
                if (signedUrlResponse.error == null) {
                    val response = signedUrlResponse.success
                    val response2 = response?.data as SignedUrlResponse?
                    if (response2 != null) {
                        val chunkedUpload = useChunkedUpload
                        if (chunkedUpload) {
                            // Chunked uploads reset the activity's signedUrlObserved flag here,
                            // before the upload starts. Plain uploads leave the flag unchanged.
                            baseActivity.signedUrlObserved = false
                        }
                        val preferenceStore =
                            PreferenceStore.getInstance(baseActivity)
                        // filePath and contentType must already be saved in PreferenceStore when
                        // the signed URL arrives. The response says only where to send the file,
                        // not which file.
                        val path = preferenceStore?.getString("filePath", "")
                        val file = File(path)
                        val preferenceStore2 =
                            PreferenceStore.getInstance(baseActivity)
                        val fileType =
                            (preferenceStore2?.getString("contentType", "")).toString()
                        // Only the first URL entry is used. An empty urlLists throws
                        // IndexOutOfBoundsException, and a null one throws at !!.
                        val uploadItem = response2.urlLists!![0]
                        // The dialog is shown before the body is built and the call is enqueued.
                        baseActivity.showProgressDialog(baseActivity)
                        val equalsIgnoreCase = fileType.equals(
                            MediaContentType.Photo.toString(),
                            ignoreCase = true
                        )
                        var contentType = "image/*"
                        if (!equalsIgnoreCase) {
                            if (!fileType.equals(
                                    contentType,
                                    ignoreCase = true
                                )
                            ) {
                                contentType = "video/*"
                            }
                        }
                        val body: RequestBody = if (chunkedUpload) {
                            val size = file.length()
                            val uri = Uri.fromFile(file)
                            // ProgressUploader itself serves as the RequestBody. upload() receives
                            // the activity, the file's Uri and length, and a FileProgressListener
                            // wrapping productFileProgressListener, and the same object is then
                            // returned as body.
                            val uploader = ProgressUploader()
                            val source = ProgressUploader.UploadSource(uri, size)
                            val callback = FileProgressListener(file, productFileProgressListener)
                            contentType.toMediaTypeOrNull()
                            uploader.upload(baseActivity, source, callback, file)
                            uploader
                        } else {
                            // On the plain path, the whole file is sent as one body with the
                            // chosen media type.
                            RequestBody.create(contentType.toMediaTypeOrNull(), file)
                        }
                        // A new Retrofit client and UploadFileApi are built for every upload,
                        // using Store.baseUrl and Gson conversion.
                        val fileApi: UploadFileApi = Retrofit.Builder()
                            .baseUrl(Store.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UploadFileApi::class.java)
                        // uploadURL must be non-null, or !! throws before anything is sent.
                        val uploadFile = fileApi.uploadFile(uploadItem?.uploadURL!!, body)
                        val callback2 =
                            ViewModelUploadCallback(baseActivity, imageUploadListener, uploadItem)
                        // enqueue sends asynchronously, so onChanged returns before the upload
                        // finishes. ViewModelUploadCallback receives the outcome along with the
                        // activity, listener and upload item.
                        uploadFile.enqueue(callback2)
                        Unit
                    }
                } else {
                    // Both the error and its message must be non-null here, or !! throws before
                    // the snackbar appears.
                    val errorMessage = signedUrlResponse.error!!.message!!
                    // The window's decor view is passed as the snackbar's parent view.
                    val viewGroup = baseActivity.window.decorView as ViewGroup
                    SnackbarHelper.show(baseActivity, errorMessage, viewGroup, 3000, true)
                    // An upload's dialog stays until ViewModelUploadCallback hears its end.
                    baseActivity.dismissProgressDialog()
                    Unit
                }
                Unit
            }
            1 -> run {
                val useChunkedUpload = useChunkedUpload
                // Same flow as branch 0, with PostContestFragment as host. No progress dialog is
                // shown, and every activity access uses !!, so a detached fragment throws.
                val postContestFragment = target as PostContestFragment
                val imageUploadListener = uploadListener
                val productFileProgressListener = progressListener
                val signedUrlResponse = t as CommonResponse<*>
                if (signedUrlResponse.error == null) {
                    val response3 = signedUrlResponse.success
                    val response4 = response3?.data as SignedUrlResponse?
                    if (response4 != null) {
                        val chunkedUpload5 = useChunkedUpload
                        if (chunkedUpload5) {
                            // Chunked uploads clear the fragment's uploading flag before the
                            // upload starts.
                            postContestFragment.uploading = false
                        }
                        val act = postContestFragment.activity!!
                        val preferenceStore3 =
                            PreferenceStore.getInstance(act)
                        val path2 = preferenceStore3?.getString("filePath", "")
                        // Path and type come from the same filePath and contentType preference
                        // keys as branch 0, read through the fragment's activity.
                        val file = File(path2)
                        val preferenceStore4 =
                            PreferenceStore.getInstance(postContestFragment.activity!!)
                        val fileType2 =
                            (preferenceStore4?.getString("contentType", "")).toString()
                        val uploadItem2 = response4.urlLists!![0]
                        val equalsIgnoreCase2 = fileType2.equals(
                            MediaContentType.Photo.toString(),
                            ignoreCase = true
                        )
                        var contentType2 = "image/*"
                        if (!equalsIgnoreCase2) {
                            if (!fileType2.equals(
                                    contentType2,
                                    ignoreCase = true
                                )
                            ) {
                                contentType2 = "video/*"
                            }
                        }
                        val body2: RequestBody = if (chunkedUpload5) {
                            val size2 = file.length()
                            val uri2 = Uri.fromFile(file)
                            val uploader2 = ProgressUploader()
                            val hostActivity = postContestFragment.activity!!
                            val source2 = ProgressUploader.UploadSource(uri2, size2)
                            // StreamUploadCallback plays the part that FileProgressListener plays
                            // in branch 0, reporting progress to productFileProgressListener.
                            val callback3 = StreamUploadCallback(file, productFileProgressListener)
                            contentType2.toMediaTypeOrNull()
                            uploader2.upload(hostActivity, source2, callback3, file)
                            uploader2
                        } else {
                            RequestBody.create(contentType2.toMediaTypeOrNull(), file)
                        }
                        val fileApi3: UploadFileApi = Retrofit.Builder()
                            .baseUrl(Store.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UploadFileApi::class.java)
                        val uploadFile3 = fileApi3.uploadFile(uploadItem2?.uploadURL!!, body2)
                        // StreamUploadHandler receives only the listener and the upload item, not
                        // the fragment.
                        val callback4 = StreamUploadHandler(imageUploadListener, uploadItem2)
                        uploadFile3.enqueue(callback4)
                        Unit
                    }
                } else {
                    val errorMessage2 = signedUrlResponse.error!!.message!!
                    val act2 = postContestFragment.activity!!
                    // The ?. chain ends in a cast to ViewGroup, so a null window or decor view
                    // throws here.
                    val viewGroup = postContestFragment.activity?.window?.decorView as ViewGroup
                    SnackbarHelper.show(act2, errorMessage2, viewGroup, 3000, true)
                    Unit
                }
                Unit
            }
            2 -> run {
                // Branch 2 differs from branch 1 in how it reaches the host: requireActivity()
                // throws IllegalStateException when the fragment is not attached. No host flag is
                // cleared on chunked uploads.
                val liveStreamFragment = target as LiveStreamFragment
                val imageUploadListener = uploadListener
                val productFileProgressListener = progressListener
                val useChunkedUpload2 = useChunkedUpload
                val signedUrlResponse = t as CommonResponse<*>
                if (signedUrlResponse.error == null) {
                    val response5 = signedUrlResponse.success
                    val res = response5?.data as SignedUrlResponse?
                    if (res != null) {
                        val preferenceStore5 =
                            PreferenceStore.getInstance(liveStreamFragment.requireActivity())
                        val path3 = preferenceStore5?.getString("filePath", "")
                        val file = File(path3)
                        val preferenceStore6 =
                            PreferenceStore.getInstance(liveStreamFragment.requireActivity())
                        val fileType3 =
                            (preferenceStore6?.getString("contentType", "")).toString()
                        val uploadItem3 = res.urlLists!![0]
                        val equalsIgnoreCase3 = fileType3.equals(
                            MediaContentType.Photo.toString(),
                            ignoreCase = true
                        )
                        var contentType3 = "image/*"
                        if (!equalsIgnoreCase3) {
                            if (!fileType3.equals(
                                    contentType3,
                                    ignoreCase = true
                                )
                            ) {
                                contentType3 = "video/*"
                            }
                        }
                        val body4: RequestBody = if (useChunkedUpload2) {
                            val size3 = file.length()
                            val uri3 = Uri.fromFile(file)
                            val uploader3 = ProgressUploader()
                            val act3 = liveStreamFragment.requireActivity()
                            val source3 = ProgressUploader.UploadSource(uri3, size3)
                            // LiveUploadCallback wraps productFileProgressListener for the chunked
                            // body, and LiveUploadHandler below receives the final result.
                            val callback5 = LiveUploadCallback(file, productFileProgressListener)
                            contentType3.toMediaTypeOrNull()
                            uploader3.upload(act3, source3, callback5, file)
                            uploader3
                        } else {
                            RequestBody.create(contentType3.toMediaTypeOrNull(), file)
                        }
                        val fileApi4: UploadFileApi = Retrofit.Builder()
                            .baseUrl(Store.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UploadFileApi::class.java)
                        val uploadFile4 = fileApi4.uploadFile(uploadItem3?.uploadURL!!, body4)
                        val callback6 = LiveUploadHandler(imageUploadListener, uploadItem3)
                        uploadFile4.enqueue(callback6)
                        Unit
                    }
                } else {
                    // An error response here only shows the snackbar; this branch has no dialog to
                    // dismiss.
                    val errorMessage3 = signedUrlResponse.error!!.message!!
                    val act4 = liveStreamFragment.requireActivity()
                    val viewGroup = liveStreamFragment.requireActivity().window?.decorView as ViewGroup
                    SnackbarHelper.show(act4, errorMessage3, viewGroup, 3000, true)
                    Unit
                }
                Unit
            }
            else -> run {
                // Branch 3 reaches its activity through LiveActivityHost.activity with !!, so a
                // host without an activity throws. Its callbacks are LiveFileCallback for progress
                // and LiveUploadResultHandler for the result.
                val liveActivityHost = target as LiveActivityHost
                val imageUploadListener = uploadListener
                val productFileProgressListener = progressListener
                val useChunkedUpload6 = useChunkedUpload
                val signedUrlResponse = t as CommonResponse<*>
                if (signedUrlResponse.error == null) {
                    val response6 = signedUrlResponse.success
                    val response7 = response6?.data as SignedUrlResponse?
                    if (response7 != null) {
                        val act5 = liveActivityHost.activity!!
                        val preferenceStore7 =
                            PreferenceStore.getInstance(act5)
                        val path4 = preferenceStore7?.getString("filePath", "")
                        // File only wraps the path. For a missing file, length() returns 0, which
                        // becomes the size given to the chunked source.
                        val file = File(path4)
                        val preferenceStore8 =
                            PreferenceStore.getInstance(liveActivityHost.activity!!)
                        val fileType4 =
                            (preferenceStore8?.getString("contentType", "")).toString()
                        val uploadItem4 = response7.urlLists!![0]
                        val equalsIgnoreCase4 = fileType4.equals(
                            MediaContentType.Photo.toString(),
                            ignoreCase = true
                        )
                        var contentType4 = "image/*"
                        if (!equalsIgnoreCase4) {
                            if (!fileType4.equals(
                                    contentType4,
                                    ignoreCase = true
                                )
                            ) {
                                contentType4 = "video/*"
                            }
                        }
                        val body6: RequestBody = if (useChunkedUpload6) {
                            val size4 = file.length()
                            val uri4 = Uri.fromFile(file)
                            val uploader4 = ProgressUploader()
                            val hostActivity = liveActivityHost.activity
                            val source4 = ProgressUploader.UploadSource(uri4, size4)
                            val callback7 = LiveFileCallback(file, productFileProgressListener)
                            contentType4.toMediaTypeOrNull()
                            uploader4.upload(hostActivity!!, source4, callback7, file)
                            uploader4
                        } else {
                            RequestBody.create(contentType4.toMediaTypeOrNull(), file)
                        }
                        val fileApi5: UploadFileApi = Retrofit.Builder()
                            .baseUrl(Store.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UploadFileApi::class.java)
                        // The call is enqueued and onChanged returns at once.
                        // LiveUploadResultHandler receives the outcome along with
                        // imageUploadListener and the upload item.
                        val uploadFile5 = fileApi5.uploadFile(uploadItem4?.uploadURL!!, body6)
                        val callback8 = LiveUploadResultHandler(imageUploadListener, uploadItem4)
                        uploadFile5.enqueue(callback8)
                        Unit
                    }
                } else {
                    // Error handling matches branches 1 and 2: the message must be non-null, and
                    // the snackbar attaches to the host activity's decor view.
                    val errorMessage4 = signedUrlResponse.error!!.message!!
                    val act6 = liveActivityHost.activity!!
                    val viewGroup = liveActivityHost.activity?.window?.decorView as ViewGroup
                    SnackbarHelper.show(act6, errorMessage4, viewGroup, 3000, true)
                    Unit
                }
                Unit
            }
        }
    }
}
