/*
 * Edits the booth's descriptions and logo. onViewCreated wires the two description watchers, the
 * counters' starting values, the picker and save buttons and three observers, then loads the
 * profile to fill the fields. The logo path runs from the popup through the permission result, the
 * camera or document picker, onActivityResult and pickedImage to uploadLogo, which stores the
 * uploaded name in uploadedLogo. Save sends whatever uploadedLogo holds together with the current
 * text, so a logo goes only with saves made after its upload reports success.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import app.util.SnackbarHelper
import com.bumptech.glide.Glide
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentWeldeTecBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.image.UrlListsItem
import com.torritra.models.weldetec.BoothSaveRequest
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import listeners.ImageUploadListener
import util.PreferenceStore
import utils.FileUtils
import java.io.File

/**
 * Exhibitor Central's booth information: the booth member's booth, its logo and its
 * short (150 characters) and long (1000) descriptions with the characters left; the logo's
 * picker offers the camera (FilePickerClickListener 0, after the camera permission) or the
 * gallery (after storage access). A logo taken with the camera or picked from the gallery goes up through Exhibitor
 * Central's signed-URL upload; the save button sends the descriptions (and that logo's stored
 * name) and shows the answer's message.
 */
class WeldeTecFragment : HiltInjectedBase() {

    private var _binding: FragmentWeldeTecBinding? = null

    /**
     * Throws outside the view's lifetime; onActivityResult checks _binding first because a result
     * can come back after the view is gone.
     */
    fun getBinding(): FragmentWeldeTecBinding = _binding!!

    private val profileViewModel: ExhibitorProfileViewModel by viewModels()

    private val viewModel: WeldeTecViewModel by viewModels()

    /** The stored name of the logo uploaded on this screen, if any. */
    var uploadedLogo: String? = null

    /** What the camera option needs. */
    val requiredPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * 501 and 502 are matched in onRequestPermissionsResult, 503 and 504 in onActivityResult; all
     * four must stay distinct.
     */
    val requiredPermissionsRequestCode = 501
    val storageRequestCode = 502
    private val cameraRequestCode = 503
    private val galleryRequestCode = 504

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWeldeTecBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.shortDescriptionInput.addTextChangedListener(ShortDescriptionWatcher(this))
        binding.longDescriptionInput.addTextChangedListener(LongDescriptionWatcher(this))
        binding.longDescriptionInput.setOnTouchListener(DisallowInterceptTouchListener.DISALLOW_TOUCH_A)
        // The counters start at the full limits of 150 and 1000; setText from the profile answer
        // then fires the watchers.
        binding.shortDescriptionCount.text = SnackbarHelper.formatNumber(150)
        binding.longDescriptionCount.text = SnackbarHelper.formatNumber(1000)
        binding.btnChangeImage.setOnClickListener { showPickerPopup(it) }
        binding.btnSave.setOnClickListener {
            // Both texts are read at tap time; uploadedLogo is null unless an upload on this
            // screen has succeeded.
            viewModel.saveBooth(Request(Payload(BoothSaveRequest(
                shortDescription = binding.shortDescriptionInput.text.toString(),
                description = binding.longDescriptionInput.text.toString(),
                profileImg = uploadedLogo
            ))))
        }
        viewModel.saveResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message)
            else SnackbarHelper.showSnackbar(requireActivity(), response?.success?.message, requireActivity().window.decorView as ViewGroup)
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message ?: "")
        }

        profileViewModel.exhibitorDetailResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            if (error != null) {
                SnackbarHelper.showSnackbar(requireActivity(), error, error.message)
                return@observe
            }
            // An answer without data is ignored, and the fields keep what they had.
            val booth = response?.success?.data ?: return@observe
            binding.boothName.text = booth.name.orEmpty()
            // Cut to the input limits, so a stored 200-character short description shows only its
            // first 150.
            binding.shortDescriptionInput.setText(booth.shortDescription.orEmpty().take(150))
            binding.longDescriptionInput.setText(booth.description.orEmpty().take(1000))
            if (!booth.profileImg.isNullOrEmpty()) {
                Glide.with(this).load(booth.profileImg).into(binding.imgLogo)
            }
        }
        // The same stored PartnerId as the files screen uses, and 0 when it is absent.
        val exhibitorId = PreferenceStore.getInstance(requireContext())?.getInt("PartnerId", 0) ?: 0
        profileViewModel.loadProfile(Request(Payload(ExhibitorListRequest(exhibitorId = exhibitorId))))
    }

    /** The camera-or-gallery popup under [anchor], which stays disabled while it shows. */
    private fun showPickerPopup(anchor: View) {
        val content = layoutInflater.inflate(R.layout.layout_picker_popup, null)
        // Focusable is true, so the popup takes focus and a touch outside dismisses it.
        val popupWindow = PopupWindow(
            content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // The gallery listener differs from the camera one only in its last argument, 1 against 0.
        content.findViewById<View>(R.id.tvCamera)?.setOnClickListener(FilePickerClickListener(popupWindow, this, 0))
        content.findViewById<View>(R.id.tvGallery)?.setOnClickListener(FilePickerClickListener(popupWindow, this, 1))
        anchor.isEnabled = false
        popupWindow.setOnDismissListener(DismissEnabler(anchor, 0))
        popupWindow.showAsDropDown(anchor)
    }

    /** The camera may be used: it takes the logo's picture. */
    fun onRequiredPermissionsGranted() {
        // The intent carries no output URI, so the camera returns only a small thumbnail Bitmap in
        // the result's "data" extra, which pickedImage reads.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    /** The storage may be read: the gallery picks the logo. */
    fun onStorageAccessGranted() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request gives an empty grantResults array, which counts as refused; every
        // permission asked for must be granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
        if (granted && requestCode == requiredPermissionsRequestCode) onRequiredPermissionsGranted()
        if (granted && requestCode == storageRequestCode) onStorageAccessGranted()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a view already gone, ends here before getBinding could throw.
        if (resultCode != Activity.RESULT_OK || _binding == null) return
        if (requestCode == cameraRequestCode || requestCode == galleryRequestCode)
            // Both codes take the same path: the camera flag chooses how pickedImage reads data,
            // and "logo.jpg" is used only for a camera photo.
            pickedImage(requestCode == cameraRequestCode, data, getBinding().imgLogo, "logo.jpg")?.let { uploadLogo(it) }
    }

    /** Puts the picked logo up; a save after it names the stored file. */
    private fun uploadLogo(file: File) {
        (requireActivity() as WeldeTecActivity).uploadMedia(file, "image/*", "EXHIBITOR_LOGO", object : ImageUploadListener {
            // Only the stored name is kept; the image view already shows the local picture.
            override fun onSuccess(urlData: UrlListsItem) {
                uploadedLogo = urlData.fileName
            }

            // A failed upload shows its reason and leaves uploadedLogo as it was, so a later save
            // sends the earlier name or null.
            override fun onError(message: String) = SnackbarHelper.showSnackbar(requireActivity(), null, message)
        }, {}, false)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /** The class marker the touch and dismiss listeners read. */
        const val ID = 0
    }
}

/**
 * The image that Exhibitor Central's camera ([camera]) or gallery pick returned in [data], shown in
 * [view]; a photo is kept in the cache as [name]. Null when nothing came back.
 */
internal fun androidx.fragment.app.Fragment.pickedImage(camera: Boolean, data: Intent?, view: android.widget.ImageView, name: String): File? =
    if (camera) (data?.extras?.get("data") as? Bitmap)?.let { photo ->
        view.setImageBitmap(photo)
        // Every camera photo overwrites the same cache file as a JPEG at quality 90 of 100; use
        // closes the stream even if compress throws.
        File(requireContext().cacheDir, name).also { file -> file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    } else data?.data?.let {
        view.setImageURI(it)
        // A gallery pick shows its preview even when no path can be found; null then comes back
        // and nothing is uploaded.
        FileUtils.getPath(requireContext(), it)?.let { path -> File(path) }
    }
