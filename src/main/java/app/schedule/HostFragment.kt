/*
 * Shows a two-column grid of cover tiles drawn from coverImageList, which always holds at least
 * the CUSTOM entry added in onCreateView. Tapping a server cover calls pick, which records its
 * file name and URL in coverFileName and coverImageUrl. Tapping the CUSTOM tile opens the system
 * document picker, and onActivityResult passes the chosen image to the parent
 * ProfileFieldsFragment for upload; onFileSelected then builds the URL and calls pick. Save sends
 * only coverImageUrl in a profile update. The binding is set in onCreateView, so pick,
 * onViewCreated and onFileSelected all need the view to exist.
 */
package app.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.d_2
import androidx.fragment.app.viewModels
import app.base.ResponseObserver
import app.settings.ProfileFieldsFragment
import app.torritra.response.ResponseCallback
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.enumeration.MediaContentType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.ApiEnvironment
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemCoverImageBinding
import com.torritra.hrtech.databinding.SheetCoverImagesBinding
import com.torritra.models.onboarding.CoverImage

/**
 * The cover-image picker of the edit-profile screen: the offered covers ([coverImageList], loaded
 * from the server into ResponseCallback kind 12, whose last entry, "CUSTOM", is the user's own
 * image from the device, uploaded through ActivityMessageCallback), one of which the user picks.
 * Save keeps the pick on the profile (ResponseObserver kind 14 then hands it to
 * [coverImageListener]); Done (d_2 kind 16) closes the sheet once a cover is picked.
 */
class HostFragment : BaseBottomSheetFragment() {

    /** Who gets the cover the user picked. */
    interface CoverImageListener {
        fun onCoverImageChanged(coverImage: CoverImage)
    }

    lateinit var layoutBottomSheetBinding: SheetCoverImagesBinding
    @JvmField val coverImageList = ArrayList<CoverImage>()
    @JvmField var coverImageListener: CoverImageListener? = null
    /**
     * Null until pick runs, and Save does nothing while it is null.
     */
    @JvmField var coverFileName: String? = null
    @JvmField var coverImageUrl: String? = null
    /** The user's own image, once chosen: its name and where it comes from ("CUSTOM"). */
    @JvmField var fileName: String = ""
    @JvmField var fileSource: String = ""

    private val viewModel: ProfileSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = SheetCoverImagesBinding.inflate(inflater, container, false)
        // The field outlives the view, so this guard keeps a recreated view from adding a second
        // CUSTOM entry.
        if (coverImageList.isEmpty()) {
            coverImageList.add(CoverImage(null, null, "", null, null, CUSTOM))
        }
        val binding = layoutBottomSheetBinding
        binding.rvCoverImages.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCoverImages.adapter = CoverImageAdapter()
        binding.doneButton.setOnClickListener(d_2(this))
        binding.btnSave.setOnClickListener {
            if (coverFileName == null) return@setOnClickListener
            // The button is disabled while the update runs, and the error observer turns it back
            // on.
            setButtonLoading(binding.btnSave, true)
            // Only the URL goes to the server; the file name just gates the click above.
            viewModel.updateProfile(Request(Payload(ProfileUpdateRequest(coverImage = coverImageUrl))))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = layoutBottomSheetBinding
        // Observers tied to viewLifecycleOwner stop with the view and are added again for each new
        // view.
        viewModel.coverImages.observe(viewLifecycleOwner, ResponseCallback(this))
        viewModel.saveResult.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner) { error ->
            setButtonLoading(binding.btnSave, false)
            // An error with no message shows with an empty text.
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message ?: "")
        }
        // The covers are requested anew each time the view is created.
        viewModel.fetchCoverImages(Request(Payload()))
    }

    /** A cover is picked: Done and Save become available. */
    private fun pick(fileName: String?, url: String?) {
        coverFileName = fileName
        coverImageUrl = url
        // Only the alpha changes; the Done button's enabled state is left as it is.
        layoutBottomSheetBinding.doneButton.alpha = 1f
    }

    /** The user's own image was uploaded (kept in [fileName], from [fileSource]). */
    fun onFileSelected() {
        // With fileName "a.jpg" and event id 7, the URL is imageBaseUrl followed by
        // "user_profile/7/a.jpg". An empty fileName still gives a non-null coverFileName, which
        // passes Save's check.
        pick(fileName, "${Store.imageBaseUrl}user_profile/${ApiEnvironment.getEventId()}/$fileName")
    }

    /** A null button is ignored; while loading the button takes no clicks. */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) return
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, other request codes and results with no URI are ignored. The cast below
        // throws unless the parent fragment is a ProfileFieldsFragment.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            (parentFragment as ProfileFieldsFragment).upload(uri, MediaContentType.Photo.toString(), ActivityMessageCallback(this))
        }
    }

    /**
     * The adapter is inner, so it reads the fragment's list on each bind and calls pick directly.
     */
    private inner class CoverImageAdapter : RecyclerView.Adapter<CoverImageAdapter.Holder>() {
        inner class Holder(val binding: ItemCoverImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemCoverImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = coverImageList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cover = coverImageList[position]
            // The CUSTOM entry is drawn as an add tile rather than loaded as an image.
            if (cover.isTemplateType == CUSTOM) {
                holder.binding.tvCoverName.text = getString(R.string.SC_FEED_OWN_COVER)
                holder.binding.ivCoverImage.setImageResource(R.drawable.ic_add)
                holder.binding.root.setOnClickListener {
                    // The request code must equal the one onActivityResult checks, or the result
                    // is dropped.
                    @Suppress("DEPRECATION")
                    startActivityForResult(
                        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"),
                        PICK_IMAGE
                    )
                }
            } else {
                holder.binding.tvCoverName.text = cover.name ?: ""
                // Glide is tied to the image view and loads the cover's URL into it.
                Glide.with(holder.binding.ivCoverImage).load(cover.coverImage).into(holder.binding.ivCoverImage)
                // The same URL shown here is what Save later sends.
                holder.binding.root.setOnClickListener { pick(cover.fileName, cover.coverImage) }
            }
        }
    }

    companion object {
        private const val CUSTOM = "CUSTOM"
        private const val PICK_IMAGE = 103
    }
}
