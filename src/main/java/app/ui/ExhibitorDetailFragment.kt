/*
 * Inflates the booth screen, asks profileViewModel for the booth by the stored PartnerId and fills
 * the views from its answer; saves go through viewModel, whose answer only reports errors here.
 * Changing the image runs in order: popup, permission result, camera or document picker,
 * onActivityResult, upload, then saveBooth, with request codes 511 to 514 telling the steps apart.
 * The binding exists only between onCreateView and onDestroyView, and results that arrive without
 * it are dropped. The upload needs the host to be a WeldeTecActivity, or its cast throws.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import app.util.SnackbarHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentExhibitorDetailBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.image.UrlListsItem
import com.torritra.models.weldetec.BoothSaveRequest
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import listeners.ImageUploadListener
import util.PreferenceStore
import weldetec.ProductAdapter
import java.io.File

/**
 * Exhibitor Central's booth details: the booth member's booth, its profile image, name,
 * category and contact details, and its products (ProductAdapter; a row's edit button opens AddProductFragment); the image's picker offers the camera (ImagePickerClickListener
 * 0, after the camera permission) or the gallery (after storage access). The picked image goes up
 * through Exhibitor Central's signed-URL upload and is saved as the booth's image.
 */
class ExhibitorDetailFragment : HiltInjectedBaseF() {

    /**
     * Null whenever no view exists.
     */
    private var _binding: FragmentExhibitorDetailBinding? = null

    /**
     * Throws NullPointerException when no view exists.
     */
    fun getBinding(): FragmentExhibitorDetailBinding = _binding!!

    /**
     * Loads the booth's details; scoped to this fragment.
     */
    private val profileViewModel: ExhibitorProfileViewModel by viewModels()

    /**
     * Saves the booth's image once the upload succeeds; scoped to this fragment.
     */
    private val viewModel: WeldeTecViewModel by viewModels()

    /** What the camera option needs. */
    val requiredPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * Permission request codes: 511 for the camera and 512 for storage, which route
     * onRequestPermissionsResult.
     */
    val requiredPermissionsRequestCode = 511
    val storageRequestCode = 512
    /**
     * Result codes 513 and 514 route onActivityResult to the camera or gallery path.
     */
    private val cameraRequestCode = 513
    private val galleryRequestCode = 514

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExhibitorDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // Each tap opens a new picker popup under the button.
        binding.btnChangeImage.setOnClickListener { showPickerPopup(it) }
        // Only an error is shown; a successful save changes nothing on screen here.
        viewModel.saveResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message)
        }

        profileViewModel.exhibitorDetailResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            // An error answer stops here and leaves the views as they were.
            if (error != null) {
                SnackbarHelper.showSnackbar(requireActivity(), error, error.message)
                return@observe
            }
            // With no data, nothing is filled.
            val booth = response?.success?.data ?: return@observe
            binding.tvName.text = booth.name.orEmpty()
            binding.tvCategory.text = booth.category.orEmpty()
            binding.tvEmail.text = booth.email.orEmpty()
            // Joins the parts that aren't null with a space: "+1" and "555" give "+1 555", a null
            // code gives "555", and both null give "".
            binding.tvPhone.text = listOfNotNull(booth.phoneCode, booth.phone).joinToString(" ")
            binding.tvWebsite.text = booth.websiteUrl.orEmpty()
            // A null or empty image leaves whatever the view already shows.
            if (!booth.profileImg.isNullOrEmpty()) {
                Glide.with(this).load(booth.profileImg).into(binding.imgProfile)
            }
            // A parse failure, or a null productImages, which Gson turns into null, ends as an
            // empty product list.
            val products = try {
                Gson().fromJson<ArrayList<ProductImagesModel>>(booth.productImages, object : TypeToken<ArrayList<ProductImagesModel>>() {}.type)
            } catch (e: Exception) {
                null
            } ?: ArrayList()
            // Nothing in the recovered code tells what a row's own tap does; its edit button opens the product's form.
            binding.rvProducts.adapter = ProductAdapter(requireActivity(), products) { }
        }
        // A missing store or key gives 0, which is still sent as the id.
        val exhibitorId = PreferenceStore.getInstance(requireContext())?.getInt("PartnerId", 0) ?: 0
        profileViewModel.loadProfile(Request(Payload(ExhibitorListRequest(exhibitorId = exhibitorId))))
    }

    /** The camera-or-gallery popup under [anchor], which stays disabled while it shows. */
    private fun showPickerPopup(anchor: View) {
        // Inflated without a parent, because the popup supplies its own window.
        val content = layoutInflater.inflate(R.layout.layout_picker_popup, null)
        val popupWindow = PopupWindow(
            content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        content.findViewById<View>(R.id.tvCamera)?.setOnClickListener(ImagePickerClickListener(popupWindow, this, 0))
        content.findViewById<View>(R.id.tvGallery)?.setOnClickListener(ImagePickerClickListener(popupWindow, this, 1))
        // Disabled before showing, so a second tap can't open another popup; the dismiss listener
        // is given the anchor.
        anchor.isEnabled = false
        popupWindow.setOnDismissListener(DismissEnabler(anchor, 1))
        popupWindow.showAsDropDown(anchor)
    }

    /** The camera may be used: it takes the profile image. */
    fun onRequiredPermissionsGranted() {
        // Started only after the camera permission has been granted.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    /** The storage may be read: the gallery picks the profile image. */
    fun onStorageAccessGranted() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from a cancelled request, counts as denied; when several permissions
        // are asked for, all must be granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
        if (granted && requestCode == requiredPermissionsRequestCode) onRequiredPermissionsGranted()
        if (granted && requestCode == storageRequestCode) onStorageAccessGranted()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result after the view is gone, does nothing.
        if (resultCode != Activity.RESULT_OK || _binding == null) return
        if (requestCode == cameraRequestCode || requestCode == galleryRequestCode)
            // Both paths go to pickedImage with the camera flag, the image view and "booth.jpg";
            // only a non-null file is uploaded.
            pickedImage(requestCode == cameraRequestCode, data, getBinding().imgProfile, "booth.jpg")?.let { saveImage(it) }
    }

    /** Puts the picked image up and saves its stored name as the booth's image (profileImg). */
    private fun saveImage(file: File) {
        (requireActivity() as WeldeTecActivity).uploadMedia(file, "image/*", "EXHIBITOR_LOGO", object : ImageUploadListener {
            // The stored file name, not a URL, becomes profileImg.
            override fun onSuccess(urlData: UrlListsItem) = viewModel.saveBooth(Request(Payload(BoothSaveRequest(profileImg = urlData.fileName))))

            // An upload error shows as a snackbar with no error object.
            override fun onError(message: String) = SnackbarHelper.showSnackbar(requireActivity(), null, message)
        }, {}, false)
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing reads the binding once the view is going.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /** The class marker the touch and dismiss listeners read. */
        const val ID = 0
    }
}
