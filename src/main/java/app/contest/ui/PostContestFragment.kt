/*
 * Collects a contest entry or response, with an optional media attachment. onCreateView reads the
 * type and detail from the arguments and the contest from the host activity; onViewCreated hides
 * the gallery button for responses and wires the buttons. A picked file comes back in
 * onActivityResult, is copied into the cache, shown by onImageSelected and uploaded by
 * uploadAttachment. uploadAttachment asks for a signed URL and keeps the host's submit button off
 * until the upload succeeds. feedType follows the attachment: DISCUSSION without one, PHOTO or
 * VIDEO with one.
 */
package app.contest.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.torritra.enumeration.ContestType
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPostContestBinding
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.CreateContestViewModel

/**
 * The form to enter a contest (ENTRY: text and an optional photo or video) or to respond to one
 * (RESPONSE: text), opened from ContestDetailFragment with "contestType" and "contestDetail".
 * The host's Post button sends it (e_2 kind 3); the gallery icon asks for storage permission and
 * opens the picker (e_2 kind 18), removing the attachment goes back to a text entry (d_2 kind 27).
 */
class PostContestFragment : BaseFragment() {

    val viewModel: CreateContestViewModel by viewModels()

    var binding: FragmentPostContestBinding? = null
    var hostActivity: Activity? = null
    var contestDetail: ContestDetailResponse? = null
    var contestItem: ContestListItem? = null
    var contestType = ""

    /** DISCUSSION for text alone, PHOTO or VIDEO with an attachment. */
    var feedType = FeedType.DISCUSSION.toString()
    var attachmentUri: Uri? = null
    var attachmentPath: String? = null
    var attachmentName: String? = null
    var mediaSize = 0
    /**
     * The file name the entry will carry. It is set to the local name on pick, cleared when the
     * upload starts, and set to the server's fileName on success.
     */
    var mediaFileName: String? = null
    var thumbnailUrl: String? = null
    /**
     * True from the start of an upload until its success or failure callback runs on the UI
     * thread.
     */
    var uploading = false

    /**
     * Set to true when storage permission has to be requested first.
     */
    var pendingStart = false
    var pickFromGallery = false
    var captureImage = true
    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult does not
     * tell the picker and camera codes apart.
     */
    val pickRequestCode = 301
    val cameraRequestCode = 302
    val storageRequestCode = 303

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val postBinding: FragmentPostContestBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_post_contest, container, false)
        binding = postBinding
        hostActivity = requireActivity()
        // The type arrives as a Serializable and is kept as its toString, or empty when missing.
        contestType = arguments?.getSerializable("contestType")?.toString() ?: ""
        // A missing argument gives a null detail.
        contestDetail = arguments?.getSerializable("contestDetail") as ContestDetailResponse?
        contestItem = (hostActivity as? ContestNavigationActivity)?.contestItem
        return postBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postBinding = binding ?: return
        postBinding.tvContestName.text = contestItem?.contestName ?: ""
        // The attachment row stays hidden until a file is picked.
        postBinding.attachmentLayout.visibility = View.GONE
        // A response is text only.
        postBinding.btnGallery.visibility =
            if (contestType.equals(ContestType.RESPONSE.toString(), true)) View.GONE else View.VISIBLE
        postBinding.btnGallery.setOnClickListener(e_2(this))
        postBinding.imgAttachment.setOnClickListener(l_2(this))
        postBinding.imgRemoveAttachment.setOnClickListener(d_2(this))
    }

    /** Opens the picker once storage may be read; asks for it first when [askFirst] allows. */
    fun checkPermissions(askFirst: Boolean) = checkStoragePermission(askFirst)

    fun checkStoragePermission(askFirst: Boolean) {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        // With permission already granted, the picker opens at once; otherwise pendingStart
        // records that a picker is waiting.
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            pendingStart = true
            // The activity's requestPermissions is used, so the result goes to the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), storageRequestCode)
        }
    }

    fun openGallery() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that can be opened as
        // a stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, pickRequestCode)
    }

    fun launchImageCapture() {
        // No EXTRA_OUTPUT is passed; onActivityResult acts only when the result Intent carries a
        // data URI.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    fun launchVideoCapture() {
        startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), cameraRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled results, and results without a URI, change nothing.
        if (resultCode == Activity.RESULT_OK && uri != null) {
            attachmentUri = uri
            val mime = requireContext().contentResolver.getType(uri).orEmpty()
            // The resolver's MIME type decides the kind. For example, "video/mp4" gives VIDEO,
            // while "image/png" or an unknown type gives PHOTO.
            feedType = if (mime.startsWith("video")) FeedType.VIDEO.toString() else FeedType.PHOTO.toString()
            // The picked file is copied where the upload can read it by path.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "attachment"
            // The name is the last path segment after its last slash, or "attachment" when that is
            // empty. For example, "primary:DCIM/pic.jpg" gives the cache file "upload-pic.jpg",
            // and a later pick with the same name overwrites it.
            val copy = java.io.File(requireContext().cacheDir, "upload-$name")
            // use closes both streams, even when the copy throws.
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            // The cache copy's path, not the content URI, is what gets shown and uploaded.
            onImageSelected(copy.path)
        }
    }

    /**
     * A separate fragment-scoped view model that asks for the signed URL and carries out the
     * upload.
     */
    private val uploadViewModel: com.torritra.viewmodels.upload.UploadViewModel by viewModels()

    /**
     * Uploads the attachment [file]: a signed address is asked for and UploadResponseObserver
     * (kind 1) puts the file there; the stored name is what the entry then names. Post waits for it.
     */
    fun uploadAttachment(file: java.io.File) {
        val contentType = if (feedType == FeedType.VIDEO.toString()) "video/*" else com.torritra.enumeration.MediaContentType.Photo.toString()
        // The path and content type are stored under "filePath" and "contentType" in
        // PreferenceStore before the signed URL is requested.
        util.PreferenceStore.getInstance(requireActivity())?.putString("filePath", file.path)
        util.PreferenceStore.getInstance(requireActivity())?.putString("contentType", contentType)
        uploading = true
        // Cleared until the upload answers; success fills it with the server's file name.
        mediaFileName = null
        (hostActivity as? ContestNavigationActivity)?.setSubmitEnabled(false)
        // Earlier observers are removed first, so a second pick does not leave two observers each
        // acting on the same signed URL.
        uploadViewModel.signedUrlResponse.removeObservers(viewLifecycleOwner)
        uploadViewModel.signedUrlResponse.observe(viewLifecycleOwner, app.base.UploadResponseObserver(false, this,
            object : listeners.ImageUploadListener {
                // The upload's answer comes on the network thread.
                override fun onUploadSuccess(urlData: com.torritra.models.image.UrlListsItem) {
                    // Switched to the UI thread before touching fields the UI reads and the host's
                    // button.
                    hostActivity?.runOnUiThread {
                        uploading = false
                        mediaFileName = urlData.fileName
                        (hostActivity as? ContestNavigationActivity)?.setSubmitEnabled(true)
                    }
                }

                override fun onUploadFailed(message: String) {
                    // Without a host activity nothing is reported.
                    val activity = hostActivity ?: return
                    activity.runOnUiThread {
                        uploading = false
                        app.util.SnackbarHelper.show(activity, message, activity.window.decorView as ViewGroup, 3000, true)
                    }
                }
            }, { }))
        uploadViewModel.getSignedUrl(file.name, if (feedType == FeedType.VIDEO.toString()) "video/*" else "image/*", "CONTEST")
    }

    /** Shows the picked file [path] as the attachment and uploads it. */
    fun onImageSelected(path: String) {
        // Both names are the file's base name; for example, ".../cache/upload-pic.jpg" gives
        // "upload-pic.jpg".
        attachmentPath = path
        attachmentName = path.substringAfterLast('/')
        mediaFileName = attachmentName
        // A text-only entry becomes PHOTO; a VIDEO or PHOTO already set from the MIME type is
        // kept.
        if (feedType == FeedType.DISCUSSION.toString()) feedType = FeedType.PHOTO.toString()
        binding?.attachmentLayout?.visibility = View.VISIBLE
        // The path has no scheme, and ImageView falls back to reading such a URI as a file path.
        binding?.imgAttachment?.setImageURI(Uri.parse(path))
        // The upload starts right away, before the user presses Post.
        uploadAttachment(java.io.File(path))
    }
}
