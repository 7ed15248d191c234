/*
 * Gathers a post's text and optional media, keeps Post enabled only when the post can go, and
 * sends it. Every text change runs updatePostButton, which also starts a link preview when a new
 * web address appears. The preview's answer either fills the post view model's previewLinkResponse
 * or sets previewFailed, and either one ends the wait. Pressing Post sends text straight to
 * FeedViewModel.createPost, or first gets a signed upload address for the attachment and sends
 * once its upload reports success. postResponse and error both end the loading state, and only a
 * success with data returns the new post to the caller.
 */
package com.torritra.ui.activity.feed

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.timezone.FeedAttachmentHost
import app.torritra.response.ResponseCallback
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityFeedCreateBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.viewmodels.feed.FeedPostViewModel
import com.torritra.viewmodels.feed.FeedViewModel

/**
 * Writes a new feed post: its text, and a photo or video from the attachment sheet
 * (FeedAttachmentHost). A link in the text is previewed: its preview, when one arrives
 * (ResponseCallback kind 3), is shown above the Post button, which waits for it; when none can
 * be had, a message says so and the post goes as text. Post sends the text (FeedViewModel.createPost), a photo or video first
 * put at a signed upload address, and closes the screen once the post is made.
 */
class FeedCreateActivity : BaseActivity<ActivityFeedCreateBinding>(FeedCreateActivity::class.java.simpleName) {

    /**
     * Stays DISCUSSION until an attachment is set, then becomes PHOTO or VIDEO; send copies it
     * into the request only when there is media or a preview.
     */
    @JvmField var feedType: String? = FeedType.DISCUSSION.toString()
    @JvmField var previewLinkResponse: PreviewLinkResponse? = null
    /**
     * True for a photo, false for a video. It is set before a capture starts and from a picked
     * file's type, and read again when the upload's content type is chosen.
     */
    @JvmField var captureImage: Boolean = true
    /**
     * The attachment as a URI string; when it is non-null, that alone is enough to post without
     * text.
     */
    @JvmField var attachmentPath: String? = null
    /**
     * One request code serves both capture kinds, and onRequestPermissionsResult answers to it
     * too.
     */
    @JvmField val cameraRequestCode: Int = 101
    @JvmField val pickRequestCode: Int = 102

    val feedViewModel: FeedViewModel by viewModels()
    val feedPostViewModel: FeedPostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFeedCreateBinding>(this, R.layout.activity_feed_create)
        this.binding = binding
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivAttachment.setOnClickListener {
            FeedAttachmentHost().show(supportFragmentManager, FeedAttachmentHost.TAG)
        }
        binding.etPost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit re-checks the button, which is also where a newly typed link's preview is
            // asked for.
            override fun afterTextChanged(s: Editable?) = updatePostButton()
        })
        binding.btnPost.setOnClickListener { post() }
        // Run once at start, so an empty form opens with Post disabled.
        updatePostButton()

        feedPostViewModel.previewLinkResponse.observe(this, ResponseCallback(this))
        feedViewModel.postResponse.observe(this) { response ->
            binding.btnPost.setLoading(false)
            // Only a response with no error and some data counts as a post made; the new post goes
            // back to the caller as "FeedsItem".
            if (response?.error == null && response?.success?.data != null) {
                setResult(RESULT_OK, Intent().putExtra("FeedsItem", response.success?.data))
                finish()
            } else {
                // Otherwise the button is set from the current form, so the user can try again.
                updatePostButton()
            }
        }
        // A failed request ends loading the same way and keeps the form as typed.
        feedViewModel.error.observe(this) {
            binding.btnPost.setLoading(false)
            updatePostButton()
        }
    }

    /** Post can be pressed once there is text or an attachment; text with a link waits for the link's preview. */
    fun updatePostButton() {
        // Before the layout is set there is no binding and nothing to update.
        val binding = binding ?: return
        val link = linkIn(binding.etPost.text?.toString().orEmpty())
        // Only a link different from the last one asked about starts a request, so typing after a
        // link does not ask again at each key.
        if (link != null && link != previewedLink) requestPreview(link)
        // Example: text with a link whose preview is still pending gives false, and the button
        // sits at half opacity; once the preview arrives or fails it becomes true. Blank text with
        // no attachment is never ready.
        val ready = (!binding.etPost.text?.toString()?.trim().isNullOrEmpty() || attachmentPath != null) &&
            (link == null || previewLinkResponse != null || previewFailed)
        binding.btnPost.isEnabled = ready
        binding.btnPost.alpha = if (ready) 1f else 0.5f
    }

    private fun post() {
        val binding = binding ?: return
        val text = binding.etPost.text?.toString()?.trim().orEmpty()
        // The same empty check as the button, in case post is reached with nothing to send.
        if (text.isEmpty() && attachmentPath == null) return
        binding.btnPost.setLoading(true)
        val path = attachmentPath
        // With an attachment the post waits for its upload, and send runs from the upload
        // callback.
        if (path != null) {
            uploadAttachment(path, text)
        } else {
            send(text, null)
        }
    }

    /** The link whose preview was last asked for, and whether none could be had for it. */
    private var previewedLink: String? = null
    private var previewFailed = false

    /** The first web address in [text], or null. */
    private fun linkIn(text: String): String? {
        val matcher = android.util.Patterns.WEB_URL.matcher(text)
        // Only the first match is previewed; text with no web address gives null.
        return if (matcher.find()) matcher.group() else null
    }

    /** Asks for [link]'s preview; the answer goes to the post view model's previewLinkResponse (ResponseCallback kind 3 shows it). */
    private fun requestPreview(link: String) {
        previewedLink = link
        // Clearing the previous preview and failure makes the button wait again, for the new link.
        previewLinkResponse = null
        previewFailed = false
        // The old link's preview stays hidden until the new one is shown.
        binding?.layoutLinkPreview?.visibility = View.GONE
        // The feed service comes from the application's component, which must be an AppComponent
        // for this cast to hold.
        val service = ((application as generated.GeneratedComponentManager<*>).generatedComponent() as components.AppComponent)
            .service(api.FeedService::class.java)
        // Errors become State.Failed, so every outcome reaches the subscriber on the main thread
        // as a value.
        service.previewLink(Request(Payload(FeedRequest(url = link))))
            .toObservable()
            .map<usecases.FeedPostUseCase.State> { usecases.FeedPostUseCase.State.Loaded(it) }
            .onErrorReturn { usecases.FeedPostUseCase.State.Failed(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (link != previewedLink) return@subscribe
                // An answer for a link that has since been replaced was dropped just above. A
                // Failed state has no response, so it lands in the no-preview branch below.
                val response = (state as? usecases.FeedPostUseCase.State.Loaded)?.response
                if (response?.error == null && response?.success?.data != null) {
                    // A preview counts only when it has no error and has data; setting it here
                    // lets the observer registered in onCreate show it.
                    feedPostViewModel.previewLinkResponse.value = response
                } else {
                    // No preview: the user is told, and the post can go as plain text.
                    previewFailed = true
                    app.util.SnackbarHelper.showErrorMessage(this, response?.error, getString(R.string.SOMETHING_WENT_WRONG))
                    // Re-checking lets Post enable now that the wait is over.
                    updatePostButton()
                }
            }
    }

    /** Sends the post: its text, and with [media] (the uploaded file's stored name) its photo or video. */
    fun send(text: String, media: String?) {
        val request = FeedRequest()
        request.feedComment = text
        // Plain text with a preview also carries feedType, which is DISCUSSION unless an
        // attachment was set; text with neither keeps FeedRequest's own default.
        if (media == null && previewLinkResponse != null) request.feedType = feedType
        if (media != null) {
            request.feedType = feedType
            // media is the stored file name from the signed-URL answer, not the local path.
            request.media = media
        }
        feedViewModel.createPost(Request(Payload(request)))
    }

    /**
     * Puts the photo or video at a signed address (UploadResponseObserver, which reads the file's
     * path and type from the preferences), then sends the post with it.
     */
    private fun uploadAttachment(path: String, text: String) {
        val uri = android.net.Uri.parse(path)
        // A plain path or a file: URI is read where it lies. Any other scheme, such as content:,
        // is copied into the cache directory under its last path segment, or "attachment" when it
        // has none, so the upload has a real file.
        val file = if (uri.scheme == null || uri.scheme == "file") {
            java.io.File(uri.path!!)
        } else {
            java.io.File(cacheDir, uri.lastPathSegment ?: "attachment").also { out ->
                contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
            }
        }
        // The content type follows captureImage: Photo for images, Video otherwise.
        val contentType = if (captureImage) com.torritra.enumeration.MediaContentType.Photo.toString()
            else com.torritra.enumeration.MediaContentType.Video.toString()
        // Both keys are written before getSignedUrl runs, so they describe this file when its
        // answer comes.
        util.PreferenceStore.getInstance(this)?.putString("filePath", file.path)
        util.PreferenceStore.getInstance(this)?.putString("contentType", contentType)
        // The upload view model is scoped to this activity.
        val uploads = androidx.lifecycle.ViewModelProvider(this)[com.torritra.viewmodels.upload.UploadViewModel::class.java]
        // Dropping earlier observers means a second Post press does not leave two observers that
        // would each send the post.
        uploads.signedUrlResponse.removeObservers(this)
        uploads.signedUrlResponse.observe(this, app.base.UploadResponseObserver(false, this, object : listeners.ImageUploadListener {
            override fun onUploadSuccess(urlData: com.torritra.models.image.UrlListsItem) {
                // Upload callbacks are moved to the main thread before sending or touching views.
                runOnUiThread { send(text, urlData.fileName) }
            }

            override fun onUploadFailed(message: String) {
                runOnUiThread {
                    // A failed upload stops loading and leaves the attachment in place for another
                    // try.
                    binding?.btnPost?.setLoading(false)
                    updatePostButton()
                }
            }
        }, listener.ProductFileProgressListener { }))
        // The file's name, its content type and "FEED" ask for the signed address; the observer
        // above does the upload once the address arrives.
        uploads.getSignedUrl(file.name, contentType, "FEED")
    }

    /** Keeps the picked or captured photo or video and names it under the text. */
    fun setAttachment(path: String?) {
        // A null path clears the attachment and hides its name.
        attachmentPath = path
        // feedType follows captureImage, so callers must set captureImage first, as the launchers
        // and onActivityResult do.
        feedType = if (captureImage) FeedType.PHOTO.toString() else FeedType.VIDEO.toString()
        // Only the part after the last '/' is shown.
        binding?.tvAttachmentName?.text = path?.substringAfterLast('/')
        binding?.tvAttachmentName?.visibility = if (path == null) View.GONE else View.VISIBLE
        updatePostButton()
    }

    fun launchImageCapture() {
        // captureImage is set before the camera opens, because the result brings back only a URI.
        captureImage = true
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    fun launchVideoCapture() {
        captureImage = false
        startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), cameraRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        // A cancelled result, or one without a URI, leaves the attachment as it was.
        val uri = data?.data ?: return
        if (requestCode == pickRequestCode) {
            // A picked file counts as a photo when its MIME type starts with image/ or is unknown,
            // and as a video otherwise.
            captureImage = contentResolver.getType(uri)?.startsWith("image/") ?: true
            setAttachment(uri.toString())
        } else if (requestCode == cameraRequestCode) {
            // A capture keeps the captureImage value set by its launcher.
            setAttachment(uri.toString())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted is 0 (PackageManager.PERMISSION_GRANTED); the capture wanted before asking,
        // photo or video per captureImage, is started again.
        if (requestCode == cameraRequestCode && grantResults.firstOrNull() == 0) {
            if (captureImage) launchImageCapture() else launchVideoCapture()
        }
    }
}
