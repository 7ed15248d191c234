/*
 * Asks for the profile and the industry list when the view is made, rebuilds one row per shown
 * field each time a profile arrives, and sends the edited profile on Save. profileResponse is the
 * state everything shares: text watchers, pickers, upload callbacks and the cover dialog write
 * into it, and save reads from it. Picked photos and files go through upload, which copies the
 * content into the cache and asks for a signed address. The country and state views are held in
 * fields so that onSelection can write a picked value back into whichever row they point to.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.schedule.DispatchingClickListener
import app.ui.click.MultiActionClickListener
import com.bumptech.glide.Glide
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.databinding.FragmentProfileFieldsBinding
import com.torritra.hrtech.databinding.ItemProfileFieldBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.EventConfig

/**
 * The profile's fields, as edited in the profile settings (EditProfileFragment) and after
 * onboarding: the cover image, the designation, the industry (picked from the event's list) and
 * the fields the event shows. Country and state are picked from a list
 * (MultiActionClickListener, case 5), a date from a date picker (case 6), an uploaded file opens in a viewer
 * (DispatchingClickListener, case 3) and its field's upload button puts a picked file at a signed
 * address (ProfileImageCallback2 keeps the link), a picked profile photo is uploaded
 * (ProfileImageCallback), the cover is picked in HostFragment; other edits are copied into the profile
 * (ProfileFieldWatcher). The industries arrive through ResponseObserver (0), the saved profile
 * through ResponseObserver (1).
 */
class ProfileFieldsFragment : HiltFragmentBaseH(), app.schedule.HostFragment.CoverImageListener {

    /**
     * Set in onCreateView; any use before that throws, because the property is lateinit.
     */
    lateinit var binding: FragmentProfileFieldsBinding

    /**
     * Scoped to this fragment, so the loaded data survives a configuration change but not the
     * fragment itself.
     */
    private val viewModel: ProfileSettingViewModel by viewModels()

    /** The event's industries, for the industry picker. */
    @JvmField
    var industries = ArrayList<IndustryItem>()

    /** The profile as loaded, changed by the edits. */
    @JvmField
    var profileResponse: ProfileSettingResponse? = null

    /**
     * A second name for profileResponse: reading or writing either one touches the same object.
     */
    var profileSettingResponse: ProfileSettingResponse?
        get() = profileResponse
        set(value) {
            profileResponse = value
        }

    /** The field whose file is being uploaded. */
    var selectedProfileField: UserProfileFieldsItem? = null

    /**
     * True from onPause until the next onResume; it starts false.
     */
    var isPaused = false

    /**
     * Held so onSelection can write into the right row; while they are null, its safe calls skip
     * that write.
     */
    @JvmField var countryInputView: EditText? = null
    @JvmField var countryField: UserProfileFieldsItem? = null
    @JvmField var countryErrorView: TextView? = null
    @JvmField var stateInputView: EditText? = null
    @JvmField var stateField: UserProfileFieldsItem? = null
    @JvmField var stateErrorView: TextView? = null
    /**
     * The last country picked in onSelection; picking a state leaves it unchanged.
     */
    @JvmField var selectedCountry: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileFieldsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before the industries arrive, pickIndustry finds no names and the tap does nothing.
        binding.etIndustry.setOnClickListener { pickIndustry() }
        // Runs on every change, including the setText in showProfile; with no profile loaded, the
        // text is dropped.
        binding.etField.doAfterTextChanged { profileResponse?.designation = it.toString() }
        binding.submitButton.setOnClickListener { save() }
        binding.tvChangeCover.setOnClickListener {
            // This fragment is the dialog's listener, so the chosen cover comes back through
            // onCoverImageChanged; the dialog uses the child manager, so it belongs to this
            // fragment.
            app.schedule.HostFragment().also { it.coverImageListener = this }.show(childFragmentManager, "HostFragment")
        }
        binding.tvChangePhoto.setOnClickListener {
            // Opens the system picker for images; onActivityResult matches its answer by
            // PICK_PHOTO.
            startActivityForResult(
                android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("image/*"),
                PICK_PHOTO
            )
        }

        // The two observers differ only in the kind number, which tells ResponseObserver which
        // answer it is handling.
        viewModel.interestsList.observe(viewLifecycleOwner, ResponseObserver(this, 0))
        viewModel.responseLiveData.observe(viewLifecycleOwner, ResponseObserver(this, 1))
        // Each answer replaces profileResponse and rebuilds every row, so unsaved edits are
        // overwritten, for example after the reload in onProfileUpdated.
        viewModel.profileSettingResponse.observe(viewLifecycleOwner) { response ->
            profileResponse = response?.success?.data
            showProfile()
        }
        viewModel.sendRequest(Request(Payload()))
        // The industries are asked for by event id and by the INDUSTRY_LIST name; the picker works
        // only after they arrive.
        viewModel.fetchInterests(Request(Payload()), EventConfig.getEventId().toString(), INDUSTRY_LIST)
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    fun showProfile() {
        // Nothing is shown until a profile has arrived.
        val profile = profileResponse ?: return
        binding.etField.setText(profile.designation)
        binding.etIndustry.setText(profile.industry)
        updateCoverImage()
        updateProfilePhoto()
        // Old rows are removed first, so a second load does not show every field twice.
        binding.linFields.removeAllViews()
        for (item in profile.userProfileFields ?: emptyList()) {
            // Null items are skipped, and isShow must equal YES in any case, so "yes" also shows;
            // every other field is left out.
            if (item == null || !item.isShow.equals("YES", ignoreCase = true)) continue
            val row = ItemProfileFieldBinding.inflate(layoutInflater, binding.linFields, true)
            row.txtFieldName.text = item.fieldName
            row.edtFieldValue.setText(item.fieldValue)
            // The error view is stored on the item, so showInvalidNumber can later show its
            // message under this row.
            item.errorView = row.txtFieldError
            when {
                // These two default ids are checked before the field type, so such a field always
                // gets the picker, whatever its type. Typing is blocked and a tap opens
                // MultiActionClickListener with the row's input and error views.
                item.defaultFieldId == "9" || item.defaultFieldId == "10" -> {
                    row.edtFieldValue.isFocusable = false
                    row.edtFieldValue.setOnClickListener(
                        MultiActionClickListener(this, item, row.edtFieldValue, row.txtFieldError)
                    )
                }
                // The counter view is added as the row's third child and the plain input is
                // hidden, so only the counter view shows the date.
                item.fieldTypeId == DATE_FIELD_TYPE -> {
                    // A date is picked (MultiActionClickListener, case 6), shown in a counter field.
                    val dateView = com.torritra.customview.CustomEditTextWithCounter(requireContext())
                    dateView.setText(item.fieldValue)
                    dateView.getEditTextView()?.isFocusable = false
                    dateView.getEditTextView()?.setOnClickListener(
                        MultiActionClickListener(this, dateView, item, row.txtFieldError)
                    )
                    row.edtFieldValue.visibility = View.GONE
                    (row.root as ViewGroup).addView(dateView, 2)
                }
                // Type 11 cannot be typed into: tapping the value goes to
                // DispatchingClickListener, and the upload button records the field in
                // selectedProfileField before the picker opens, so the result knows which field
                // gets the link.
                item.fieldTypeId == "11" -> {
                    row.edtFieldValue.isFocusable = false
                    row.edtFieldValue.setOnClickListener(DispatchingClickListener(item, this))
                    row.btnUploadFile.visibility = View.VISIBLE
                    row.btnUploadFile.setOnClickListener {
                        selectedProfileField = item
                        startActivityForResult(
                            android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT)
                                .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*"),
                            PICK_FILE
                        )
                    }
                }
                else -> row.edtFieldValue.addTextChangedListener(
                    ProfileFieldWatcher(item, row.txtFieldError, this, false)
                )
            }
        }
    }

    /** Shows the profile's cover image. */
    fun updateCoverImage() {
        val cover = profileResponse?.coverImage
        // A missing or empty cover hides the image view entirely instead of leaving an old image
        // in it.
        if (cover.isNullOrEmpty()) {
            binding.imgCover.visibility = View.GONE
        } else {
            binding.imgCover.visibility = View.VISIBLE
            // The cover value is loaded as a full address, unlike the photo, which is joined to a
            // base address.
            Glide.with(this).load(cover).into(binding.imgCover)
        }
    }

    /** The cover picked and kept in HostFragment. */
    override fun onCoverImageChanged(coverImage: com.torritra.models.onboarding.CoverImage) {
        // With no profile loaded, the cover is not kept and updateCoverImage then hides the view.
        profileResponse?.coverImage = coverImage.coverImage
        updateCoverImage()
    }

    /** Shows the profile's photo, kept under profile/ like every user's. */
    fun updateProfilePhoto() {
        // Only the thumb is shown, for example base + "profile/" + "a.jpg"; a missing or empty
        // thumb leaves whatever image the view already holds.
        val photo = profileResponse?.profilePictures?.thumb
        if (!photo.isNullOrEmpty()) Glide.with(this).load(com.torritra.di.Store.imageBaseUrl + "profile/" + photo).into(binding.imgProfile)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Both branches need RESULT_OK and a uri, so a cancelled pick does nothing; the photo goes
        // to the "profile" folder, which matches the path updateProfilePhoto reads from.
        if (requestCode == PICK_PHOTO && resultCode == android.app.Activity.RESULT_OK && uri != null) {
            upload(uri, com.torritra.enumeration.MediaContentType.Photo.toString(), ProfileImageCallback(this), "profile")
        }
        if (requestCode == PICK_FILE && resultCode == android.app.Activity.RESULT_OK && uri != null) {
            // The type comes from the content resolver and falls back to the generic binary type;
            // the default folder is user_profile.
            upload(uri, requireContext().contentResolver.getType(uri) ?: "application/octet-stream", ProfileImageCallback2(this))
        }
    }

    /**
     * Puts the picked file at a signed address in [folder] (UploadResponseObserver, which reads
     * its path and type from the preferences); [callback] is told where it is stored
     * (ProfileImageCallback2 writes a file field's link into selectedProfileField, which Save keeps;
     * ProfileImageCallback makes it the profile photo; HostFragment's ActivityMessageCallback the
     * custom cover).
     */
    fun upload(uri: android.net.Uri, contentType: String, callback: listeners.ImageUploadListener, folder: String = "user_profile") {
        // The host activity must be a BaseActivity; any other activity makes this cast throw.
        val host = requireActivity() as app.base.BaseActivity<*>
        // A plain path or file uri is used in place. Any other uri is copied into the cache under
        // its last path segment, or "cover" if it has none, so a later pick with the same name
        // overwrites the earlier copy. The copy runs on the calling thread.
        val file = if (uri.scheme == null || uri.scheme == "file") {
            java.io.File(uri.path!!)
        } else {
            java.io.File(requireContext().cacheDir, uri.lastPathSegment ?: "cover").also { out ->
                requireContext().contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
            }
        }
        // Written before the request, so the path and type are in place when the signed address
        // arrives.
        util.PreferenceStore.getInstance(host)?.putString("filePath", file.path)
        util.PreferenceStore.getInstance(host)?.putString("contentType", contentType)
        // Scoped to the activity, so the upload view model is shared by every screen of that
        // activity.
        val uploads = androidx.lifecycle.ViewModelProvider(host)[com.torritra.viewmodels.upload.UploadViewModel::class.java]
        // Earlier observers are removed first; otherwise each upload would add one more, and a
        // single answer would reach every earlier callback.
        uploads.signedUrlResponse.removeObservers(viewLifecycleOwner)
        uploads.signedUrlResponse.observe(viewLifecycleOwner,
            app.base.UploadResponseObserver(false, host, callback, listener.ProductFileProgressListener { }))
        uploads.getSignedUrl(file.name, contentType, folder)
    }

    fun pickIndustry() {
        // Industries without a name are dropped, so the dialog indexes names, not industries, and
        // the pick is passed on by name.
        val names = industries.mapNotNull { it.name }.toTypedArray()
        // Before the industries arrive there is nothing to pick, so no dialog opens.
        if (names.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> IndustrySelectListener(this).onSelected(names[which]) }
            .show()
    }

    /** A country or state picked in the selection dialog. */
    fun onSelection(cameFrom: String, value: String) {
        // Any value other than "Country" is treated as a state pick.
        if (cameFrom == "Country") {
            selectedCountry = value
            countryInputView?.setText(value)
            countryField?.fieldValue = value
            countryErrorView?.visibility = View.GONE
        } else {
            stateInputView?.setText(value)
            stateField?.fieldValue = value
            stateErrorView?.visibility = View.GONE
        }
    }

    fun save() {
        // A numeric field holding non-digits stops the save before the button shows loading; the
        // message appears under that field.
        if (showInvalidNumber(profileResponse?.userProfileFields.orEmpty(), getString(com.torritra.hrtech.R.string.INVALID_NUMBER))) return
        // Trimmed before sending, so " Lead " is sent as "Lead".
        profileResponse?.designation = binding.etField.text.toString().trim()
        setButtonLoading(binding.submitButton, true)
        val profile = profileResponse
        // Only shown fields are sent, and the photo goes by its orignal name; with no profile
        // loaded, every value sent is null.
        viewModel.updateProfile(Request(Payload(ProfileUpdateRequest(
            designation = profile?.designation,
            industry = profile?.industry,
            coverImage = profile?.coverImage,
            profileImg = profile?.profilePictures?.orignal,
            userProfileFields = profile?.userProfileFields?.filter { it?.isShow.equals("YES", ignoreCase = true) }
        ))))
    }

    /** After a save: the profile is shown again as the server keeps it. */
    fun onProfileUpdated() {
        // Asks for the profile again, so the observer on profileSettingResponse rebuilds the rows
        // from the server's copy.
        viewModel.sendRequest(Request(Payload()))
    }

    fun setButtonLoading(button: ProgressButton, isLoading: Boolean) {
        button.setLoading(isLoading)
    }

    companion object {
        /** The ids R8 gave this fragment's merged lambdas. */
        const val REQUEST_CODE = 5
        const val TAG = 1
        const val ID = 1

        /** The request of the profile photo's picker. */
        const val PICK_PHOTO = 31

        /**
         * The field type picked as a date. The recovered code names no id for it; the stand-in
         * server's data gives its date field this one.
         */
        const val DATE_FIELD_TYPE = "6"

        /** The request of a file field's picker. */
        const val PICK_FILE = 32

        /** The list the industries come from. */
        const val INDUSTRY_LIST = "INDUSTRY_LIST"

        /**
         * Numeric fields (ProfileFieldValidator) must hold a number: the first shown field that
         * doesn't gets [message] under it, and the answer is true.
         */
        @JvmStatic
        fun showInvalidNumber(fields: List<UserProfileFieldsItem?>, message: String): Boolean {
            // A field counts as wrong when it has properties, is shown, passes
            // ProfileFieldValidator.validate, and has a non-empty value with a non-digit: "12a"
            // fails, while "123" and an empty value pass. Only the first such field is marked.
            val wrong = fields.firstOrNull {
                it?.properties != null && it.isShow.equals("YES", ignoreCase = true) &&
                    app.ui.click.ProfileFieldValidator.validate(it, "YES", true, 0) &&
                    !it.fieldValue.isNullOrEmpty() && !it.fieldValue!!.all { c -> c.isDigit() }
            } ?: return false
            // A field whose row was never built has no error view, so no message shows, but true
            // is still returned and the save still stops.
            wrong.errorView?.text = message
            wrong.errorView?.visibility = View.VISIBLE
            return true
        }
    }
}
