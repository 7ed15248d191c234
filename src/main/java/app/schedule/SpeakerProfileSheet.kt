/*
 * Shows one speaker's profile in a bottom sheet, loaded by speaker id. onCreateDialog inflates the
 * layout, sizes the sheet, reads the industry and interest labels from the host activity's feature
 * list, then asks SpeakerViewModel for the detail and observes the answer. bindProfile fills every
 * section from a PeopleDetailResponse; for someone other than the signed-in user it also runs
 * checkHybridMode and fetchLanguages, which gets meeting data from the host activity and builds
 * the slot list. onClick handles social links, notes, bookmark add and remove, chat and meeting
 * setup, and each LiveData observer is registered at most once per instance through a boolean
 * flag. A static reference to the last shown sheet lets prepareToShow close it before another
 * opens, and onDismiss clears the Rx subscriptions.
 */
package app.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.NoteType
import com.torritra.hrtech.R
import com.torritra.models.FileAttachment
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.AgendasItem
import com.torritra.models.people.GroupValueData
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.people.UserProfileFieldsItem
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.base.ErrorObserver
import app.callbacks.LanguageCallback
import app.callback.UserMeetingCallback
import app.consumer.BookmarkConsumer
import app.schedule.LayoutPeopleProfileBinding
import app.navigate.DisplayUtils
import io.reactivex.rxkotlin.addTo
import config.ApiEnvironment
import app.request.PayloadFactory
import app.torritra.response.ResponseCallback
import io.reactivex.disposables.CompositeDisposable
import colors.ColorUtils
import util.PreferenceStore
import app.util.SnackbarHelper
import utils.TimeZoneProvider as StringUtils
import util.ThemePreferences
import adapters.AgendaAdapter
import app.ui.FileAttachmentAdapter
import app.ui.FlexTagAdapter
import app.schedule.SessionDetailSheet
import app.ui.SlotAdapter
import app.view.NetworkUtils
import app.drawable.RoundedBackgroundFactory
import java.util.Locale
import org.json.JSONObject

/**
 * The constructor arguments are plain parameters, not properties. The init block below copies them
 * into fields, and the rest of the class reads only those fields.
 */
class SpeakerProfileSheet(
    speakerId: String?,
    cameFrom: String,
    itemPosition: Int,
    listener: SlotListener?
) : BaseBottomSheetFragment(),
    View.OnClickListener {
    /**
     * Each flag is set the first time an observer is attached to one LiveData, so later clicks or
     * calls don't attach a second observer that would deliver each result twice. bookmarkObserving
     * covers removal, speakerObserving the detail load and addBookmarkObserving adding. In this
     * class they are only ever set to true.
     */
    var bookmarkObserving: Boolean = false
    var speakerObserving: Boolean = false
    var addBookmarkObserving: Boolean = false


    companion object {
        val TAG = SpeakerProfileSheet::class.java.simpleName

        /** The sheet shown last; prepareToShow closes it before another is shown. */
        var shownSheet: SpeakerProfileSheet? = null

        /** Closes the profile sheet still open, so that one shows at a time. */
        @JvmStatic
        fun prepareToShow() {
            // The sheet is dismissed only while it is still attached. Allowing state loss means
            // the call doesn't throw if the host has already saved its state.
            shownSheet?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            // The reference is cleared even when the old sheet was no longer attached, so a
            // detached fragment isn't kept here.
            shownSheet = null
        }
    }

    /**
     * Set in onCreateDialog. Any method that touches it earlier (setupFileList, bindProfile,
     * fetchLanguages, onClick) throws UninitializedPropertyAccessException.
     */
    lateinit var layoutBottomSheetBinding: LayoutPeopleProfileBinding
    /**
     * Becomes true once the quick-slot list holds a view-more item. It stays true for this
     * instance, so fetchLanguages appends that item at most once.
     */
    var viewMoreAdded: Boolean = false
    /**
     * Filled by the fetchLanguages callback. A tap on the setup-meeting button does nothing while
     * it is null.
     */
    var userMeeting: UserMeetingResponse? = null
    /**
     * Read by onClick for URLs, bookmark state and chat, and by checkHybridMode for the speaker's
     * groups. Bookmark taps are ignored while it is null.
     */
    var peopleDetailResponse: PeopleDetailResponse? = null
    /**
     * Both are captured in onCreateDialog from requireActivity and requireContext, before any
     * adapter or view helper uses them.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    /**
     * Passed on to NoteDialogFragment, ScheduleMeetingSheet and SlotAdapter. onClick compares it
     * with SessionDetailSheet's simple name to choose the analytics source.
     */
    var cameFrom: String
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var notSearchNamePosition = -1
    /**
     * Computed by checkHybridMode and passed to both SlotAdapter and ScheduleMeetingSheet. It
     * stays false unless hybrid mode, on-site mode and an on-site group all hold.
     */
    var isHybridOnSite = false
    lateinit var quickSlotHelper: LanguageCallback


    /**
     * Starts as the same object as listener; both come from the constructor argument.
     */
    var defaultListener: SlotListener? = null
    /**
     * The viewModels delegate scopes these view models to this fragment, so they live only as long
     * as the sheet.
     */
    val speakerViewModel by viewModels<SpeakerViewModel>()

    private val removeBookmarkViewModel by viewModels<ExhibitorRemoveBookMarkViewModel>()
    val addBookmarkViewModel by viewModels<ExhibitorAddBookMarkViewModel>()

    var listener: SlotListener? = null
    private var speakerId: String? = null

    /**
     * Holds the bookmark subject subscription made in onClick. onDismiss clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays empty until bindProfile sees a userIdOfSpeaker. The setup-meeting tap opens a sheet
     * only when it is non-empty.
     */
    var speakerUserId = ""

    private val filesActionViewModel by viewModels<FilesActionViewModel>()

    /**
     * Labels of the active industry and interest features, found in onCreateDialog. While industry
     * is empty the industry row is hidden; while interest is empty the interests list isn't
     * filled.
     */
    var industry = ""
    var interest = ""

    private var itemPosition = 0
    /**
     * Taken from the title text in fetchLanguages, so it holds the name bindProfile wrote. It is
     * passed to SlotAdapter and ScheduleMeetingSheet.
     */
    private var speakerName = ""

    init {
        this.speakerId = speakerId
        this.cameFrom = cameFrom
        this.itemPosition = itemPosition
        this.listener = listener
        defaultListener = listener
    }
    /**
     * Last result of the navigation request made in onCreateDialog, stored by onNavigateResult.
     */
    var navigateResponse: NavigateCallResponse? = null
    var fileAdapter: FileAttachmentAdapter? = null
    var briefcaseObserving = false
    /**
     * Builds the attachment list for rvFiles. The adapter reports briefcase actions through its
     * callback, and the callback turns each one into a request for FilesActionViewModel. Needs
     * contextToPass and the binding, so it is called only after onCreateDialog has run.
     */
    fun setupFileList(filesArray: ArrayList<FileAttachment>) {
        fileAdapter =
            FileAttachmentAdapter(contextToPass,
                filesArray,
                requireActivity(),
                "" + speakerId,
                object : FileAttachmentAdapter.Callback {
                    override fun onBriefcaseAction(
                        action: String,
                        filename: String,
                        realname: String,
                        fileCount: Int
                    ) {
                        // The request uses briefcase type FILE, owner type EXHIBITOR and the
                        // speaker id as typeId; with a null id, "" + speakerId gives the text
                        // null.
                        val briefcaseactionRequest = BriefcaseActionRequest()
                        briefcaseactionRequest.action = action
                        briefcaseactionRequest.briefcaseType = "FILE"
                        // An empty filename falls back to realname. For example, filename "" and
                        // realname "deck.pdf" send "deck.pdf" in both fields.
                        if (filename.isNotEmpty()) {
                            briefcaseactionRequest.filename = filename
                        } else {
                            briefcaseactionRequest.filename = realname
                        }
                        briefcaseactionRequest.realFilename = realname
                        briefcaseactionRequest.type = "EXHIBITOR"
                        briefcaseactionRequest.typeId = "" + speakerId
                        val request = Request(Payload(briefcaseactionRequest))
                        filesActionViewModel.performFileAction(request)

                        // The observer is attached on the first action only, and its owner is the
                        // activity rather than the sheet, so it outlives the sheet's dismissal.
                        if (!briefcaseObserving) {
                            briefcaseObserving = true
                            filesActionViewModel.fileActionLiveData.observe(
                                requireActivity(),
                                SpeakerSheetDataObserver(this@SpeakerProfileSheet, 1)
                            )
                        }
                    }
                })
        // A vertical LinearLayoutManager lists the files one under another.
        layoutBottomSheetBinding.rvFiles.layoutManager =
            LinearLayoutManager(activityToPass, LinearLayoutManager.VERTICAL, false)
        layoutBottomSheetBinding.rvFiles.adapter = fileAdapter
    }

    /**
     * Builds the dialog and starts loading the profile. Steps that need the inflated content come
     * after setContentView, because the bottom-sheet parent view exists only from then on.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns anything other than a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DataBindingInflater.setup(dialog, 2)
        // Inflated with a null parent and not attached, because the dialog takes the root through
        // setContentView below.
        layoutBottomSheetBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(hostContext),
                R.layout.layout_people_profile,
                null,
                false
            )
        dialog.setContentView(layoutBottomSheetBinding.root)
        // These two lateinit fields must be set before any helper below reads them.
        this.activityToPass = requireActivity()
        this.contextToPass = requireContext()

        // The navigation result is observed with this fragment as lifecycle owner and only stored
        // in navigateResponse.
        navigationCallViewModel.fetchNavigation()

        navigationCallViewModel.navigationLiveData.observe(this) {
            onNavigateResult(it)
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so this runs after setContentView has placed the root in
        // the dialog's sheet container.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        // The notch strip is given a fixed height of the _10dp dimension, and the same size is
        // handed to BottomSheetStateHelper.
        val size = resources.getDimension(R.dimen._10dp).toInt()
        val ff = layoutBottomSheetBinding.relNotch
        val params = ff.layoutParams as ViewGroup.LayoutParams
        params.height = size
        // Peek height is the heightPixels that DisplayUtils returns minus a third of the system
        // screen height, using integer division. For example, 2400 and 2400 give 2400 − 800 = 1600
        // pixels.
        val height = DisplayUtils.applyLayoutParams(ff, params).heightPixels -
            Resources.getSystem().displayMetrics.heightPixels / 3
        bottomSheetBehavior.setPeekHeight(height)
        // The content is given the same minimum height, so at peek height the sheet is filled
        // rather than short.
        layoutBottomSheetBinding.root.minimumHeight = height
        // The sheet opens collapsed, which means at the peek height set above.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateHelper(
                dialog,
                this,
                size
            )
        )
        // The title shows the loading text until bindProfile replaces it with the speaker's name.
        layoutBottomSheetBinding.imgClose.setOnClickListener { dismiss() }
        layoutBottomSheetBinding.txtSpeakerTitle.text = resources.getString(R.string.LOADING)

        // The shimmer background keeps its shape and gets a new colour whichever of the three
        // drawable types it is. Any other drawable type, or a missing view, is left unchanged.
        val shimmerView: View? = layoutBottomSheetBinding.layShimmer.viewShimmer
        val color: Int = ContextCompat.getColor(contextToPass, R.color.shimmer_without_transparent)
        val backgroundShape: Drawable? = shimmerView?.background
        if (backgroundShape is ShapeDrawable) {
            backgroundShape.paint.color = color
        } else if (backgroundShape is GradientDrawable) {
            backgroundShape.setColor(color)
        } else if (backgroundShape is ColorDrawable) {
            backgroundShape.color = color
        }

        // All these views send their taps to onClick, which tells them apart by view id.
        layoutBottomSheetBinding.flFacebook.setOnClickListener(this)
        layoutBottomSheetBinding.flInstagram.setOnClickListener(this)
        layoutBottomSheetBinding.flLinkedin.setOnClickListener(this)
        layoutBottomSheetBinding.flTwitter.setOnClickListener(this)
        layoutBottomSheetBinding.flWebsite.setOnClickListener(this)
        layoutBottomSheetBinding.btnNote.setOnClickListener(this)
        layoutBottomSheetBinding.btnBookmark.setOnClickListener(this)
        layoutBottomSheetBinding.btnChat.setOnClickListener(this)
        layoutBottomSheetBinding.btnSetupMeeting.setOnClickListener(this)

        // requireActivity must be a BaseActivity, or the cast throws ClassCastException.
        val featuresResponse =
            (requireActivity() as BaseActivity<*>).stateCallResponse

        // Feature labels are read only for MainActivity or SearchActivity hosts; for any other
        // host industry and interest stay empty. features must be non-null and each entry's type
        // non-null, or the !! throws. A later match overwrites an earlier one, and a type
        // containing both words counts only as industry. Example: {type "Industry", isActive
        // "yes", name "Sector"} sets industry to "Sector", because both checks ignore case.
        if (featuresResponse != null && requireActivity() is MainActivity) {
            val length = featuresResponse.features?.size!!
            var index = 0
            while (index < length) {
                if (featuresResponse.features!![index]
                        ?.type?.contains("industry", true)!! && featuresResponse.features!![index]
                        ?.isActive.equals("YES", true)
                ) {
                    industry = featuresResponse.features!![index]?.name.toString()
                } else if (featuresResponse.features!![index]
                        ?.type?.contains("interest", true)!! && featuresResponse.features!![index]
                        ?.isActive.equals("YES", true)
                ) {
                    interest = featuresResponse.features!![index]?.name.toString()
                }
                index++
            }
        } else if (featuresResponse != null && requireActivity() is SearchActivity) {
            val length = featuresResponse.features?.size!!
            var index = 0
            while (index < length) {
                if (featuresResponse.features!![index]
                        ?.type?.contains("industry", true)!! && featuresResponse.features!![index]
                        ?.isActive.equals("YES", true)
                ) {
                    industry = featuresResponse.features!![index]?.name.toString()
                } else if (featuresResponse.features!![index]
                        ?.type?.contains("interest", true)!! && featuresResponse.features!![index]
                        ?.isActive.equals("YES", true)
                ) {
                    interest = featuresResponse.features!![index]?.name.toString()
                }
                index++
            }
        }
        // The detail request carries an empty PeopleDetailResponse payload, and the speaker id
        // goes in as text through toString.
        val payload = Payload(
            PeopleDetailResponse()
        )
        speakerViewModel.getSpeakerDetail(speakerId.toString(), payload, false)


        // These observers are bound to this sheet's lifecycle, so they are removed with the
        // sheet. The flag stops a second pass through onCreateDialog on this
        // instance from registering another observer that would deliver each result twice.
        if(!speakerObserving) {
            speakerObserving = true
            speakerViewModel.speakerDetailLiveData.observe(
                this,
                SpeakerSheetDataObserver(this, 0)
            )
            speakerViewModel.errorLiveData.observe(
                this,
                ErrorObserver.instance
            )
        }

        return dialog
    }

    /**
     * Fills the whole sheet from one detail response. isHybridString and optoutMeet are applied
     * last, so a 0 hides the meeting layout or the chat button whatever the earlier steps decided.
     */
    fun bindProfile(peopleDetailResponse: PeopleDetailResponse, isHybridString: Int, optoutMeet: Int) {
        // The sessions heading is formatted from the name read back out of txtSpeakerName, so it
        // must come after that text is set.
        layoutBottomSheetBinding.txtSpeakerTitle.setText(peopleDetailResponse.name)
        layoutBottomSheetBinding.txtSpeakerName.setText(peopleDetailResponse.name)
        layoutBottomSheetBinding.txtSessionsFor.text = resources.getString(
            R.string.SESSION_FOR,
            layoutBottomSheetBinding.txtSpeakerName.getText().toString()
        )

        // A missing category hides its label. Nothing in this method shows it again.
        if (!peopleDetailResponse.categoryName.isNullOrEmpty()) {
            layoutBottomSheetBinding.txtCategory.setText(peopleDetailResponse.categoryName)
        } else {
            layoutBottomSheetBinding.txtCategory.setVisibility(View.GONE)
        }

        // speakerUserId is set only when the response has a speaker user id.
        // PreferenceStore.getInstance must return non-null here, or the !! throws.
        if (!peopleDetailResponse.userIdOfSpeaker.isNullOrEmpty()) {
            speakerUserId = "${peopleDetailResponse.userIdOfSpeaker}"
            // On one's own profile both meeting sections are hidden and no meeting data is
            // fetched. For anyone else the hybrid flag is worked out first, so fetchLanguages can
            // pass it to SlotAdapter.
            if (peopleDetailResponse.userIdOfSpeaker ==
                PreferenceStore.getInstance(requireContext())!!.getString("LoggedInUSerMongoId", "")
            ) {
                layoutBottomSheetBinding.layMeetingHeader.visibility = View.GONE
                layoutBottomSheetBinding.layMeeting.visibility = View.GONE
            } else {
                checkHybridMode()
                fetchLanguages(peopleDetailResponse.userIdOfSpeaker!!)
            }
        }

        // A null description clears the text view.
        layoutBottomSheetBinding.txtShortDescription.text = peopleDetailResponse.shortDescription
        // isNullOrBlank hides the about text even when it holds only whitespace. Otherwise the
        // text and the view are handed to SnackbarHelper.showHtml.
        if (!peopleDetailResponse.userInfo?.about.isNullOrBlank()) {
            layoutBottomSheetBinding.txtAbout.visibility = View.VISIBLE
            SnackbarHelper.showHtml(
                requireContext(),
                peopleDetailResponse.userInfo?.about,
                layoutBottomSheetBinding.txtAbout
            )
        } else {
            layoutBottomSheetBinding.txtAbout.visibility = View.GONE
        }


        // When looking-for is missing, its block and its divider are hidden.
        if (!peopleDetailResponse.userInfo?.lookingfor.isNullOrEmpty()) {
            layoutBottomSheetBinding.txtLookingFor.setText(peopleDetailResponse.userInfo?.lookingfor)
        } else {
            layoutBottomSheetBinding.layLookingFor.visibility = View.GONE
            layoutBottomSheetBinding.viewLookingForDivider.visibility = View.GONE
            layoutBottomSheetBinding.layLookingFor.visibility = View.GONE
        }
        if (!peopleDetailResponse.userInfo?.offering.isNullOrEmpty()) {
            layoutBottomSheetBinding.txtOffering.setText(peopleDetailResponse.userInfo?.offering)
        } else {
            layoutBottomSheetBinding.layOffering.visibility = View.GONE
        }

        // This local name hides the field. It holds the stored speaker_id preference and is
        // compared with this.speakerId below.
        val speakerId = PreferenceStore.getInstance(requireContext())?.getString("speaker_id", "")

        // With a null speaker id the action row keeps its layout state. When the stored id
        // matches, the profile is the user's own and the action row is hidden.
        if (this.speakerId != null) {
            if (speakerId == this.speakerId) {
                layoutBottomSheetBinding.layActions.visibility = View.GONE
            } else {
                // A non-empty chat opt-out value is checked first, and only "YES" hides chat. The
                // meeting opt-out is tested only when the chat value is null or empty; its "YES"
                // hides the sessions heading and the agenda list.
                if (peopleDetailResponse.userInfo?.isOptOutChat != null &&
                    peopleDetailResponse.userInfo!!.isOptOutChat!!.length > 0
                ) {
                    if (peopleDetailResponse.userInfo!!.isOptOutChat == "YES") {
                        layoutBottomSheetBinding.btnChat.visibility = View.GONE
                    }
                } else if (peopleDetailResponse.userInfo?.isOptOutMeeting != null &&
                    peopleDetailResponse.userInfo!!.isOptOutMeeting!!.length > 0 &&
                    peopleDetailResponse.userInfo!!.isOptOutMeeting == "YES"
                ) {
                    layoutBottomSheetBinding.txtSessionsFor.visibility = View.GONE
                    layoutBottomSheetBinding.rvAgendas.visibility = View.GONE
                }
                layoutBottomSheetBinding.layActions.visibility = View.VISIBLE
            }
        }

        // isBookmark must be non-null, or the !! throws. It chooses the filled or the outline
        // bookmark icon.
        if (peopleDetailResponse.isBookmark!!) {
            layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected)
        } else {
            layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
        }
        // The exhibitor image URL is the image base URL + "exhibitor/" + event id + "/300/" + the
        // file name. An empty file name loads the default exhibitor image, and a null one throws
        // at the !!.
        if (peopleDetailResponse.exhibitorDetails != null){
            layoutBottomSheetBinding.layExhibitor.visibility = View.VISIBLE
            layoutBottomSheetBinding.txtExhibitorName.text = peopleDetailResponse.exhibitorDetails!!.name
            if (peopleDetailResponse.exhibitorDetails!!.profileImg!!.length > 0) {

                Glide.with(contextToPass).load(

                    Store.imageBaseUrl + "exhibitor/" + ApiEnvironment.getEventId() + "/300/" +
                        peopleDetailResponse.exhibitorDetails!!.profileImg
                ).into(layoutBottomSheetBinding.imgExhibitor)

            } else {
                Glide.with(contextToPass)
                    .load(
                        Store.imageBaseUrl + "comm_v2/images/profile/exhibitor_default.png"
                    )
                    .into(layoutBottomSheetBinding.imgExhibitor)
            }

        } else {
            layoutBottomSheetBinding.layExhibitor.visibility = View.GONE
        }
        // The click handler is attached even when the exhibitor block is hidden.
        layoutBottomSheetBinding.layExhibitor.setOnClickListener(
            FileAttachmentAdapterClick(peopleDetailResponse, this)
        )

        layoutBottomSheetBinding.txtLookingFor.setText(peopleDetailResponse.userInfo?.lookingfor)
        layoutBottomSheetBinding.txtOffering.setText(peopleDetailResponse.userInfo?.offering)


        // The sessions heading and the agenda list are shown or hidden together, depending on
        // whether agendas has items.
        if(!peopleDetailResponse.agendas.isNullOrEmpty()) {
            layoutBottomSheetBinding.txtSessionsFor.visibility = View.VISIBLE
            layoutBottomSheetBinding.rvAgendas.visibility = View.VISIBLE
            setupAgendas(peopleDetailResponse.agendas!!)
        } else {
            layoutBottomSheetBinding.txtSessionsFor.visibility = View.GONE
            layoutBottomSheetBinding.rvAgendas.visibility = View.GONE
        }



        // multipleFile holds a JSON array as text, and each element is mapped to a FileAttachment
        // with Gson. parseString throws on malformed text, and asJsonArray throws
        // IllegalStateException if the top level isn't an array. "[]" reaches setupFileList with
        // an empty list.
        if (!peopleDetailResponse.multipleFile.isNullOrEmpty()) {
            val responseList: ArrayList<FileAttachment> = ArrayList<FileAttachment>()

            val responseJson = JsonParser.parseString(peopleDetailResponse.multipleFile)

            val jsonResponse2 =
                responseJson.asJsonArray

            var i = 0
            val len = jsonResponse2.size()

            // The do-while would read index 0 even on an empty array, so it runs only when len is
            // above zero.
            if (len > 0) {
                do {
                    responseList.add(
                        Gson().fromJson(
                            (jsonResponse2[i]).toString(),
                            FileAttachment::class.java
                        )
                    )
                } while (++i < len)
            }
           setupFileList(responseList)

        } else {
            layoutBottomSheetBinding.rvFiles.setVisibility(View.GONE)
        }
        // Custom profile fields are walked in order. Each is checked first as a default field with
        // id 9, 10 or 11, then as a visible non-default field by type. continue moves to the next
        // field once a type has been drawn.
        if (peopleDetailResponse.userInfo != null &&
            !peopleDetailResponse.userInfo?.userProfileFields.isNullOrEmpty()
        ) {
            val last = peopleDetailResponse.userInfo?.userProfileFields!!.size - 1
            if (last >= 0) {
                val intRange = 0..last
                for (index in intRange) {
                    val item =
                        peopleDetailResponse.userInfo!!.userProfileFields?.get(index)

                    // The visibility flag is compared with the YES_CAPS string resource, and this
                    // comparison is case-sensitive. A field with an empty value adds nothing.
                    if (item?.isShowToOthers.equals(getString(R.string.YES_CAPS)) &&
                        (item?.defaultFieldId.equals("9") || item?.defaultFieldId.equals("10") ||
                            item?.defaultFieldId.equals("11"))
                    ) {
                        if (!item?.fieldValue.isNullOrEmpty()) {
                            // Each shown field becomes two text views: the name in bold at 16f,
                            // then the value in regular weight at 14f. The 150f argument is passed
                            // only with the value view.
                            layoutBottomSheetBinding.layProfileFields.addView(
                                NetworkUtils.createTextView(
                                    contextToPass,
                                    item?.fieldName.toString(),
                                    ColorUtils.getColor(
                                        contextToPass,
                                        contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                    ),
                                    0f,
                                    0f,
                                    16f,
                                    true,
                                    "fonts/circular_std_bold.ttf"
                                )
                            )
                            layoutBottomSheetBinding.layProfileFields.addView(
                                NetworkUtils.createTextView(
                                    contextToPass,
                                    item?.fieldValue.toString(),
                                    ColorUtils.getColor(
                                        contextToPass,
                                        contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                    ),
                                    0f,
                                    150f,
                                    14f,
                                    false,
                                    "fonts/circular_std_book.ttf"
                                )
                            )
                        }
                    }

                    // These three checks ignore case, so "yes" and "No" also match.
                    if (item?.isShow.equals("YES", true) &&
                        item?.isShowToOthers.equals("YES", true) &&
                        item?.isDefault.equals("NO", true)
                    ) {
                        // The listed type ids are all drawn as a plain name and value. fieldValue
                        // must be non-null for these types, or the !! throws.
                        if (item?.fieldTypeId == "1" ||
                            item?.fieldTypeId == "2" ||
                            item?.fieldTypeId == "10" ||
                            item?.fieldTypeId == "9" ||
                            item?.fieldTypeId == "3" ||
                            item?.fieldTypeId == "6" ||
                            item?.fieldTypeId == "4" ||
                            item?.fieldTypeId == "7" ||
                            item?.fieldTypeId == "11" ||
                            item?.fieldTypeId == "12" ||
                            item?.fieldTypeId == "13" ||
                            item?.fieldTypeId == "14" ||
                            item?.fieldTypeId == "15" ||
                            item?.fieldTypeId == "16"
                        ) {
                            if (item?.fieldValue?.isNotEmpty()!!) {
                                // Type 11 shows the uploaded-file label from resources in place of
                                // the field's own name, then skips the rest of this field.
                                if (item!!.fieldTypeId.equals("11")) {
                                    layoutBottomSheetBinding.layProfileFields.addView(
                                        NetworkUtils.createTextView(
                                            contextToPass,
                                            resources.getString(R.string.UPLOADED_FILE),
                                            ColorUtils.getColor(
                                                contextToPass,
                                                contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                            ),
                                            0f,
                                            0f,
                                            16f,
                                            true,
                                            "fonts/circular_std_bold.ttf"
                                        )
                                    )
                                    layoutBottomSheetBinding.layProfileFields.addView(
                                        NetworkUtils.createTextView(
                                            contextToPass,
                                            item.fieldValue.toString(),
                                            ColorUtils.getColor(
                                                contextToPass,
                                                contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                            ),
                                            0f,
                                            150f,
                                            14f,
                                            false,
                                            "fonts/circular_std_book.ttf"
                                        )
                                    )
                                    continue
                                }
                                layoutBottomSheetBinding.layProfileFields.addView(
                                    NetworkUtils.createTextView(
                                        contextToPass,
                                        item.fieldName.toString(),
                                        ColorUtils.getColor(
                                            contextToPass,
                                            contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                        ),
                                        0f,
                                        0f,
                                        16f,
                                        true,
                                        "fonts/circular_std_bold.ttf"
                                    )
                                )
                                layoutBottomSheetBinding.layProfileFields.addView(
                                    NetworkUtils.createTextView(
                                        contextToPass,
                                        item.fieldValue.toString(),
                                        ColorUtils.getColor(
                                            contextToPass,
                                            contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                        ),
                                        0f,
                                        150f,
                                        14f,
                                        false,
                                        "fonts/circular_std_book.ttf"
                                    )
                                )
                                continue
                            }
                        }


                        // Type 5 is a list of tags. The array must be non-null, or the !! throws,
                        // and it is cast unchecked to a list of strings. Tags are drawn only when
                        // the first element is a non-empty string. continue is reached for any
                        // non-empty array, even one whose first element is empty.
                        if (item?.fieldTypeId == "5") {
                            if (!item?.fieldValueArray?.isEmpty()!! && item!!.fieldValueArray!!.isNotEmpty()) {
                                if (item.fieldValueArray!![0] != null) {
                                    if ((item.fieldValueArray!![0] as String).length != 0) {
                                        val flexTagFl =
                                            NetworkUtils.createRecyclerView(
                                                contextToPass,
                                                0f,
                                                100f,
                                                0f,
                                                0f
                                            )
                                        layoutBottomSheetBinding.layProfileFields.addView(flexTagFl)

                                        val adapter = FlexTagAdapter(
                                            activityToPass,
                                            item.fieldValueArray as ArrayList<String>
                                        )
                                        val layoutManager: FlexboxLayoutManager =
                                            FlexboxLayoutManager(activity)
                                        // In the Flexbox library, 0 is FlexDirection.ROW,
                                        // JustifyContent.FLEX_START and AlignItems.FLEX_START, so
                                        // tags wrap left to right from the start.
                                        layoutManager.setFlexDirection(0)
                                        layoutManager.setJustifyContent(0)
                                        layoutManager.setAlignItems(0)
                                        flexTagFl.layoutManager = layoutManager
                                        flexTagFl.adapter = adapter
                                    }
                                }
                                continue
                            }
                        }


                        // Type 8 is a grouped field drawn into layGroupFields. It needs group
                        // options and a non-empty field name, and a null field name throws at the
                        // !!.
                        if (item?.fieldTypeId == "8") {
                            if (!item?.groupOptions.isNullOrEmpty() && item?.fieldName?.isNotEmpty()!!) {
                                if (!item!!.groupValueArray.isNullOrEmpty()) {
                                    layoutBottomSheetBinding.layGroupFields.addView(
                                        NetworkUtils.createTextView(
                                            contextToPass,
                                            item.fieldName.toString(),
                                            ColorUtils.getColor(
                                                contextToPass,
                                                contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                            ),
                                            150f,
                                            150f,
                                            16f,
                                            false,
                                            "fonts/circular_std_bold.ttf"
                                        )
                                    )

                                    val teamLayound = ArrayList<LinearLayout>()
                                    // Value names are filled in from the options before any value
                                    // is drawn. See getGroupValueNames.
                                    val groupValArray = getGroupValueNames(item)
                                    var teamCount = 0
                                    if (!groupValArray.isNullOrEmpty()) {
                                        // The team of the last group value gives the number of teams
                                        val teamTotal =
                                            groupValArray[groupValArray.size - 1]?.team?.toInt()!!
                                        if (teamTotal > 0) {
                                            do {
                                                teamCount++
                                                val teamLayout = LinearLayout(context)
                                                val params =
                                                    LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                    )
                                                // Each team container has an 80-pixel bottom margin
                                                // and a rounded border background.
                                                params.setMargins(0, 0, 0, 80)
                                                teamLayout.layoutParams = params
                                                teamLayout.orientation = LinearLayout.VERTICAL
                                                teamLayout.background =
                                                    RoundedBackgroundFactory.create(
                                                        ContextCompat.getColor(
                                                            contextToPass,
                                                            R.color.color_transparent
                                                        ),
                                                        contextToPass.getResources()
                                                            .getDimension(R.dimen._5sdp),
                                                        2,
                                                        ContextCompat.getColor(
                                                            contextToPass,
                                                            R.color.color_e0e0e0
                                                        ),
                                                        0
                                                    )
                                                teamLayound.add(teamLayout)
                                                layoutBottomSheetBinding.layGroupFields.addView(teamLayout)
                                            } while (teamCount < teamTotal)
                                        }
                                    }
                                    var i = 0
                                    val groupCount = groupValArray?.size!!
                                    if (groupCount > 0) {
                                        do {
                                            val groupValueData = groupValArray[i]
                                            // Each value goes into container j when its team
                                            // equals j + 1 as text. Example: teams "1", "2", "2"
                                            // give two containers, the first holding one entry and
                                            // the second two. A value whose team is above the
                                            // total, or isn't numeric, is drawn nowhere.
                                            if (teamLayound.size > 0) {
                                                var j = 0
                                                do {
                                                    if (groupValueData?.team == (j + 1).toString()) {
                                                        // The first entry placed in an empty container adds
                                                        // its heading first: the field type name and the
                                                        // team number, for example "Team 2".
                                                        if (teamLayound.get(j).childCount == 0) {
                                                            teamLayound.get(j).addView(
                                                                NetworkUtils.createTextView(
                                                                    contextToPass,
                                                                    "${item.properties?.fieldTypeName} ${j + 1}",
                                                                    ContextCompat.getColor(
                                                                        contextToPass,
                                                                        R.color.appColor
                                                                    ),
                                                                    80f,
                                                                    80f,
                                                                    16f,
                                                                    true,
                                                                    "fonts/circular_std_bold.ttf"
                                                                )
                                                            )
                                                        }
                                                        teamLayound.get(j).addView(
                                                            NetworkUtils.createTextView(
                                                                contextToPass,
                                                                groupValueData?.fieldName.toString(),
                                                                ColorUtils.getColor(
                                                                    contextToPass,
                                                                    contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                                                ),
                                                                80f,
                                                                0f,
                                                                14f,
                                                                true,
                                                                "fonts/circular_std_bold.ttf"
                                                            )
                                                        )
                                                        teamLayound.get(j).addView(
                                                            NetworkUtils.createTextView(
                                                                contextToPass,
                                                                groupValueData?.fieldValue.toString(),
                                                                ColorUtils.getColor(
                                                                    contextToPass,
                                                                    contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                                                                ),
                                                                0f,
                                                                100f,
                                                                12f,
                                                                true,
                                                                "fonts/circular_std_book.ttf"
                                                            )
                                                        )
                                                    }
                                                    j++
                                                } while (!(j >= teamLayound.size))
                                            }
                                            i++
                                        } while (!(i >= groupCount))
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Interests are handled inside the custom-field check, so they appear only when the
            // profile also has custom fields. They need a non-empty first interest and a non-empty
            // interest label. The label is added to layProfileFields and the tags go into
            // rvInterests.
            if (!peopleDetailResponse.userInfo?.intrests.isNullOrEmpty()) {
                if (peopleDetailResponse.userInfo?.intrests?.get(0)!!.length > 0 && interest.length > 0) {
                    layoutBottomSheetBinding.layProfileFields.addView(
                        NetworkUtils.createTextView(
                            contextToPass,
                            interest,
                            ColorUtils.getColor(
                                contextToPass,
                                contextToPass.getString(R.string.PRIMARY_FONT_COLOR)
                            ),
                            0f,
                            0f,
                            14f,
                            false,
                            "fonts/circular_std_bold.ttf"
                        )
                    )
                    val adapter = FlexTagAdapter(
                        activityToPass,
                        peopleDetailResponse.userInfo!!.intrests as ArrayList<String>
                    )
                    val layoutManager: FlexboxLayoutManager =
                        FlexboxLayoutManager(activity)
                    layoutManager.setFlexDirection(0)
                    layoutManager.setJustifyContent(0)
                    layoutManager.setAlignItems(0)
                    layoutBottomSheetBinding.rvInterests.layoutManager = layoutManager
                    layoutBottomSheetBinding.rvInterests.adapter = adapter
                }
            } else {
                layoutBottomSheetBinding.rvInterests.visibility = View.GONE
            }
        }

        // The mask drops the alpha byte and the format writes six hex digits. Example: 0x801E88E5
        // becomes "#1E88E5", which parseColor reads back as the opaque 0xFF1E88E5.
        val color = String.format(
            "#%06X", 0xffffff and ColorUtils.getColor(
                contextToPass,
                contextToPass.getString(R.string.ACCENT_COLOR)
            )
        )

        // The speaker image URL is the image base URL + "speaker/" + event id + "/150/" + the file
        // name. Initials made from the name are passed with it.
        SnackbarHelper.loadImage(
            contextToPass, layoutBottomSheetBinding.imgProfile, null,
            Store.imageBaseUrl + "speaker/" +
                ApiEnvironment.getEventId() + "/150/" + peopleDetailResponse.profileImg,
            SnackbarHelper.getInitials(peopleDetailResponse.name.toString())
        )

        // The profile background must be a GradientDrawable, or the cast throws
        // ClassCastException.
        val profileBackground = layoutBottomSheetBinding.imgProfileBackground.background as GradientDrawable
        if (!color.isNullOrEmpty()) {
            profileBackground.setTint(Color.parseColor(color))
        } else {
            profileBackground.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    SnackbarHelper.getInitialsColor(
                        (peopleDetailResponse.name.toString().trim()[0] + "").uppercase(Locale.getDefault())
                    )
                )
            )
        }

        // The defaults are the app colour and white. When the host reports a theme, they become
        // the theme colour and its contrast colour; both are then used for the category label's
        // rounded background.
        var appColor: Int =
            ContextCompat.getColor(requireContext(), R.color.appColor)
        var accentColor: Int =
            ContextCompat.getColor(requireContext(), R.color.white)

        val colorBorder =
            ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        if ((requireActivity() as BaseActivity<*>).isThemeApplied()) {
            appColor = ColorUtils.getThemeColor(requireContext())
            accentColor = ColorUtils.getThemeContrastColor(requireContext())
            ColorUtils.getThemeAccentColor(requireContext())
        }
        layoutBottomSheetBinding.txtCategory.setBackground(
            RoundedBackgroundFactory.create(
                appColor,
                contextToPass.getResources().getDimension(R.dimen._6sdp),
                0,
                accentColor,
                0
            )
        )

        // Each social button is shown only when its userInfo link is non-empty. onClick opens the
        // top-level URL fields, except for the website.
        layoutBottomSheetBinding.flFacebook.visibility =
            if (peopleDetailResponse.userInfo?.facebookLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        layoutBottomSheetBinding.flInstagram.visibility =
            if (peopleDetailResponse.userInfo?.instagramLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        layoutBottomSheetBinding.flLinkedin.visibility =
            if (peopleDetailResponse.userInfo?.linkedinLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        layoutBottomSheetBinding.flTwitter.visibility =
            if (peopleDetailResponse.userInfo?.twitterLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        layoutBottomSheetBinding.flWebsite.visibility =
            if (peopleDetailResponse.userInfo?.website.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The whole social row is hidden only when all five links are empty. It isn't shown again
        // here.
        if (peopleDetailResponse.userInfo?.facebookLink.isNullOrEmpty() &&
            peopleDetailResponse.userInfo?.instagramLink.isNullOrEmpty() &&
            peopleDetailResponse.userInfo?.linkedinLink.isNullOrEmpty() &&
            peopleDetailResponse.userInfo?.twitterLink.isNullOrEmpty() &&
            peopleDetailResponse.userInfo?.website.isNullOrEmpty()
        ) {
            layoutBottomSheetBinding.laySocialLinks.visibility = View.GONE
        }

        // The industry row needs both the speaker's industry value and the feature label found in
        // onCreateDialog.
        if (!peopleDetailResponse.userInfo?.industry.isNullOrEmpty() && industry.isNotEmpty()) {
            layoutBottomSheetBinding.txtIndustryTitle.visibility = View.VISIBLE
            layoutBottomSheetBinding.txtIndustry.visibility = View.VISIBLE
            layoutBottomSheetBinding.txtIndustry.text = peopleDetailResponse.userInfo?.industry
            layoutBottomSheetBinding.txtIndustryTitle.text = industry
        } else {
            layoutBottomSheetBinding.txtIndustryTitle.visibility = View.GONE
            layoutBottomSheetBinding.txtIndustry.visibility = View.GONE
        }

        if (isHybridString == 0) {
            layoutBottomSheetBinding.layMeeting.visibility = View.GONE
        }
        if (optoutMeet == 0) {
            layoutBottomSheetBinding.btnChat.visibility = View.GONE
        }
    }

    /**
     * Copies option names onto group values in place, matching them by id, and returns that same
     * list. Example: option {id "a", fieldName "Role"} and value {id "a"} leave the value named
     * "Role". A value with no matching option keeps its old name. Both lists must be non-null, or
     * the !! throws.
     */
    fun getGroupValueNames(fieldValue: UserProfileFieldsItem): List<GroupValueData?>? {
        val valueCount = fieldValue.groupValueArray?.size!!
        for (i in 0 until valueCount) {
            val optionCount = fieldValue.groupOptions?.size!!
            for (j in 0 until optionCount) {
                if (fieldValue.groupOptions!!.get(j)?.id == fieldValue.groupValueArray!!.get(i)?.id) {
                    fieldValue.groupValueArray!!.get(i)?.fieldName =
                        fieldValue.groupOptions!!.get(j)?.fieldName
                }
            }
        }
        return fieldValue.groupValueArray
    }

    /**
     * Sends one analytics event for a social-link tap. The bundle carries the action, the speaker
     * type, the speaker id as text and the chosen account name. The event name is empty and the
     * JSON properties are empty.
     */
    fun trackSocialClick(value: String) {
        val bundle = Bundle()
        bundle.putString(
            "ACTION",
            AnalyticsEnum.TorritraAnalyticsActionEnum.SOCIAL_LINK.toString()
        )
        bundle.putString(
            "TYPE",
            AnalyticsEnum.TorritraAnalyticsTypeEnum.SPEAKER.toString()
        )
        bundle.putString("TYPE_ID", "" + speakerId)
        bundle.putString(
            "SOCIAL_ACCOUNT",
            "" + value
        )
        AnalyticsTracker(10).trackEvent(
            activityToPass,
            AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
            "",
            SpeakerProfileSheet::class.java.simpleName,
            bundle,
            JSONObject()
        )
    }


    /**
     * Dispatches by comparing the tapped view's id with each bound view. A null view gives a null
     * id, which matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        // Every social tap is tracked before its URL opens. A null URL field turns into the text
        // "null" when joined to the empty string.
        if (id == layoutBottomSheetBinding.flFacebook.id) {
            trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.FACEBOOK.toString())
            SnackbarHelper.openUrl(
                activityToPass,
                "" + (peopleDetailResponse?.fbUrl)
            )
        } else if (id == layoutBottomSheetBinding.flTwitter.id) {
            trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.TWITTER.toString())
            SnackbarHelper.openUrl(
                activityToPass,
                "" + (peopleDetailResponse?.twitterUrl)
            )

        } else if(id == layoutBottomSheetBinding.flLinkedin.id) {
            trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.LINKEDIN.toString())
            SnackbarHelper.openUrl(
                activityToPass,
                "" + (peopleDetailResponse?.linkedinUrl)
            )

        } else if(id == layoutBottomSheetBinding.flInstagram.id) {
            trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.INSTAGRAM.toString())
            SnackbarHelper.openUrl(
                activityToPass,
                "" + (peopleDetailResponse?.instagramUrl)
            )
        } else if(id == layoutBottomSheetBinding.flWebsite.id) {
            trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.WEBSITE.toString())
            SnackbarHelper.openUrl(
                activityToPass,
                "" + (peopleDetailResponse?.userInfo?.website)
            )
        } else if (id == layoutBottomSheetBinding.btnNote.id) {
            // The activity must be a FragmentActivity, or the cast throws; the note dialog is
            // shown through its fragment manager.
            val h1 = NoteDialogFragment(
                speakerId, NoteType.SPEAKER.toString(),
                cameFrom
            )
            h1.show((activity as FragmentActivity).supportFragmentManager, NoteDialogFragment.TAG)
        } else if (id == layoutBottomSheetBinding.btnBookmark.id) {
            // The current bookmark state decides the call: a bookmarked profile is removed,
            // otherwise it is added. isBookmark must be non-null.
            if (peopleDetailResponse != null) {
                if (peopleDetailResponse?.isBookmark!!) {
                    // Both add and remove send an ExhibitorListRequest whose moduleId is the
                    // speaker id, wrapped by PayloadFactory with the SPEAKER note type.
                    val request =
                        ExhibitorListRequest()
                    request.moduleId = speakerId
                    val payload = PayloadFactory.create(NoteType.SPEAKER, request, request)
                    removeBookmarkViewModel.removeBookmark(
                        NetworkUtils.getRequestHeader(requireContext()),
                        Request(payload)
                    )
                    // The removal observer is owned by the activity and is attached only on the
                    // first removal. It gets this sheet through ResponseCallback.
                    if(!bookmarkObserving) {
                        bookmarkObserving = true
                        removeBookmarkViewModel.removeBookmarkLiveData.observe(
                            requireActivity(),
                            ResponseCallback(this)
                        )
                    }
                } else {
                    // Analytics is sent only when adding a bookmark. The recipient name is the
                    // profile name, or an empty string when it is null.
                    var cachedType = ""
                    if (peopleDetailResponse?.name != null) {
                        cachedType = "" + peopleDetailResponse?.name
                    }
                    val bundle: Bundle
                    val analyticsTracker: AnalyticsTracker
                    val props: JSONObject
                    bundle = Bundle()
                    props = JSONObject()
                    props.put("recipient attendee id", speakerId)
                    props.put("recipient attendee name", cachedType)
                    props.put("type", "speaker")
                    // The source is "session" only when cameFrom equals SessionDetailSheet's
                    // simple name; any other origin counts as "people".
                    if (cameFrom == SessionDetailSheet::class.java.simpleName) {
                        props.put("source", "session")
                    } else {
                        props.put("source", "people")
                    }
                    analyticsTracker =
                        AnalyticsTracker(10)

                    analyticsTracker.trackEvent(
                        requireActivity(),
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "bookmark people",
                        SpeakerProfileSheet::class.java.simpleName,
                        bundle,
                        props
                    )

                    val request =
                        ExhibitorListRequest()
                    request.moduleId = speakerId
                    val payload = PayloadFactory.create(NoteType.SPEAKER, request, request)
                    addBookmarkViewModel.addBookmark(
                        NetworkUtils.getRequestHeader(requireContext()),
                        Request(payload)
                    )
                    // On the first add, two listeners are set up: the LiveData observer, owned by
                    // the activity, and a subscription to bookmarkSubject. The subscription goes
                    // into disposables, so onDismiss ends it.
                    if(!addBookmarkObserving) {
                        addBookmarkObserving = true
                        addBookmarkViewModel.addBookmarkLiveData.observe(
                            requireActivity(),
                            SpeakerSheetObserver(this, 1)
                        )
                        addBookmarkViewModel.bookmarkSubject.hide().subscribe(BookmarkConsumer(this)).addTo(disposables)
                    }
                }
            }
        } else if (id == layoutBottomSheetBinding.btnChat.id) {
            // The chat screen gets an empty chat id, the speaker's user id as target and a name
            // made of first and last name, trimmed at both ends. Nothing starts when hostContext
            // is null.
            val intent = Intent(hostContext, NewChatActivity::class.java)
            intent.putExtra("IsFromChatMessages", true)
            intent.putExtra("CHAT_ID", "")
            intent.putExtra(
                "TARGET_ID",
                peopleDetailResponse?.userIdOfSpeaker
            )
            intent.putExtra(
                "CHAT_NAME",
                ("" + peopleDetailResponse?.userInfo?.firstName + " " +
                    peopleDetailResponse?.userInfo?.lastName).trim()
            )
            hostContext?.startActivity(intent)
        } else if (id == layoutBottomSheetBinding.btnSetupMeeting.id &&
            userMeeting != null) {
            // A meeting sheet opens only when meeting data has arrived and the speaker's user id
            // is known.
            if (speakerUserId != null && speakerUserId.isNotEmpty()) {

                ScheduleMeetingSheet(
                    userMeeting!!,
                    null,
                    speakerName,
                    speakerUserId,
                    isHybridOnSite,
                    cameFrom
                )
                    .show(
                        (activity as FragmentActivity).supportFragmentManager, ScheduleMeetingSheet.TAG
                    )
                // The button is disabled for 200 ms, so a second tap in that window can't open
                // another meeting sheet on top of the first.
                layoutBottomSheetBinding.btnSetupMeeting.setEnabled(false)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        layoutBottomSheetBinding.btnSetupMeeting.setEnabled(true)
                    },
                    200
                )

            }
        }
    }

    /**
     * Clears pending work in the two view models' disposables and the sheet's own.
     * CompositeDisposable.clear keeps the container usable, unlike dispose.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        speakerViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        disposables.clear()
    }

    /**
     * Yields true only when the IS_HYBRID and IS_ON_SITE preferences are both true and
     * SnackbarHelper.isOnSiteGroup accepts the speaker's groups. The groups are read from the
     * peopleDetailResponse field, not from bindProfile's argument.
     */
    fun checkHybridMode() {
        isHybridOnSite =
            if (PreferenceStore.getInstance(requireContext())?.getBoolean("IS_HYBRID", false) == true) {
                val onSite =
                    PreferenceStore.getInstance(requireContext())?.getBoolean("IS_ON_SITE", false) == true
                val isOnSiteGroup =
                    SnackbarHelper.isOnSiteGroup(
                        requireContext(), peopleDetailResponse?.userInfo?.groups
                    )
                onSite && isOnSiteGroup
            } else {
                false
            }
    }

    /**
     * Declared after onCreateDialog uses it. This works because the viewModels delegate creates
     * the view model lazily on first access.
     */
    private val navigationCallViewModel by viewModels<NavigationCallViewModel>()
    private fun onNavigateResult(it: NavigateCallResponse) {
        navigateResponse = it
    }

    /**
     * The list is cast to ArrayList, so any other List implementation throws ClassCastException.
     */
    fun setupAgendas(agendas: List<AgendasItem>) {
        val agendaAdapter = AgendaAdapter(
            agendas as ArrayList<AgendasItem>,
            activityToPass,
            contextToPass
        )
        layoutBottomSheetBinding.rvAgendas.setLayoutManager(
            LinearLayoutManager(
                contextToPass,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        layoutBottomSheetBinding.rvAgendas.setAdapter(agendaAdapter)
    }

    /**
     * Asks the host activity for the speaker's meeting data and builds the slot section from the
     * answer. speakerName is read from the title here, so this must run after bindProfile has set
     * the title. Nothing happens unless the host is a BaseActivity and the fragment is added.
     */
    fun fetchLanguages(id: String) {
        val responseCallback = requireActivity()
        speakerName = layoutBottomSheetBinding.txtSpeakerTitle.text.toString()
        if (responseCallback is BaseActivity<*> && isAdded()) {
            responseCallback.fetchUserMeeting(id, object : UserMeetingCallback {
                override fun onUserMeeting(response: UserMeetingResponse?) {
                    // The answer may arrive after the sheet is detached. Checking again keeps
                    // requireContext from throwing.
                    if (isAdded()) {
                        userMeeting = response
                        val timeZone =
                            StringUtils.getTimeZoneOffset(requireContext())
                        val prefsContext = requireContext()
                        // The shared theme preferences are created on first use, from a file name
                        // built from the theme string and the store suffix.
                        if (ThemePreferences.instance == null) {
                            ThemePreferences.instance = ThemePreferences()
                            ThemePreferences.instance?.preferences = prefsContext.getSharedPreferences(
                                "EVENTAPP_APP_" + prefsContext.getString(R.string.TORRITRA_THEME) + "_" +
                                    Store.preferenceSuffix,
                                Context.MODE_PRIVATE
                            )
                        }
                        ThemePreferences.instance?.getString(
                            "TimeZoneDesc_" + ApiEnvironment.getEventId(), ""
                        )
                        // Only the first word of the name is used in the headings. "Ana Ruiz"
                        // gives "Ana"; a name starting with a space splits into an empty first
                        // word, so the full name is used.
                        val nameSplit = speakerName.split(" ")
                        val name = if (nameSplit[0].isNotEmpty()) {
                            nameSplit[0]
                        } else {
                            speakerName
                        }
                        // The time-zone line is the TIMEZONE label, then " GMT", the offset text
                        // and a trailing space.
                        layoutBottomSheetBinding.txtTimeZone.text =
                            resources.getString(R.string.TIMEZONE) + " GMT" + timeZone + " "
                        // response must be non-null here. endTimeMilli must hold digits, or toLong
                        // throws NumberFormatException. A missing value counts as 0, which is
                        // always in the past, so the meeting section is hidden.
                        val endTime = if (!response!!.endTimeMilli.isNullOrEmpty()) {
                            response.endTimeMilli!!.toLong()
                        } else {
                            0L
                        }
                        // While meetings can still be booked, a slot list is shown when slots
                        // exist, and otherwise the setup button. After the end time, the whole
                        // meeting layout is hidden.
                        if (endTime > System.currentTimeMillis()) {
                            if (!response.quickSlots.isNullOrEmpty()) {
                                val length = response.quickSlots!!.size
                                for (index in 0 until length) {
                                    // The list is scanned for an existing view-more item, so an
                                    // answer that already holds one doesn't get another.
                                    if (response.quickSlots!!.get(index)?.isViewMoreSlotItem == true) {
                                        viewMoreAdded = true
                                    }
                                }
                                // Append a single "view more" slot at the end of the list
                                if (!viewMoreAdded) {
                                    val viewMoreItem = QuickSlotsItem()
                                    viewMoreItem.isViewMoreSlotItem = true
                                    response.quickSlots!!.add(viewMoreItem)
                                    viewMoreAdded = true
                                }
                                layoutBottomSheetBinding.txtSlotsTitle.setText(
                                    activityToPass.resources.getString(
                                        R.string.EARLIEST_SLOTS_TO_MEET,
                                        name
                                    )
                                )
                                // The adapter gets the whole response, including the appended
                                // view-more item. The setup button is hidden while slots are
                                // listed.
                                layoutBottomSheetBinding.rvSlots.adapter =
                                    SlotAdapter(
                                        requireActivity(),
                                        requireContext(),
                                        response,
                                        speakerName,
                                        id,
                                        isHybridOnSite,
                                        cameFrom
                                    )
                                layoutBottomSheetBinding.rvSlots.setVisibility(View.VISIBLE)
                                layoutBottomSheetBinding.btnSetupMeeting.setVisibility(View.GONE)
                            } else {
                                layoutBottomSheetBinding.txtSlotsTitle.setText(
                                    activityToPass.resources.getString(
                                        R.string.SETUP_MEETING_WITH,
                                        name
                                    )
                                )
                                layoutBottomSheetBinding.rvSlots.setVisibility(View.GONE)
                                layoutBottomSheetBinding.btnSetupMeeting.setVisibility(View.VISIBLE)
                            }

                        } else {
                            layoutBottomSheetBinding.txtSlotsTitle.setText(
                                activityToPass.resources.getString(
                                    R.string.SETUP_MEETING_WITH,
                                    name
                                )
                            )
                            layoutBottomSheetBinding.rvSlots.setVisibility(View.GONE)
                            layoutBottomSheetBinding.layMeeting.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. It reports an item position and whether that
     * item was deleted.
     */
    fun interface SlotListener {
        fun onSlotChanged(itemPosition: Int, isDeleted: Boolean)
    }

    /** Told what the sheet did ("BOOKMARK_REMOVED"); set by the sheet's opener. */
    var actionListener: ActionListener? = null

    /** The profile shown: [peopleDetailResponse], under the name the bookmark answer uses. */
    val peopleDetail: PeopleDetailResponse?
        get() = peopleDetailResponse

    /** The shown person's user id, as [bookmarkUpdater] is told it. */
    val userId: String
        get() = speakerUserId

    /** Told when the person's bookmark changes here, so other lists can follow; the opener sets it. */
    var bookmarkUpdater: BookmarkUpdater = BookmarkUpdater { _, _ -> }

    /**
     * Called with an action name, such as the bookmark-removed action named above.
     */
    fun interface ActionListener {
        fun onAction(action: String)
    }

    /**
     * Called with a user id and the new bookmark state, so other screens can update that person.
     */
    fun interface BookmarkUpdater {
        fun update(userId: String, isBookmarked: Boolean)
    }

    /**
     * The sheet records itself before showing, so a later prepareToShow can find and close it. The
     * static reference stays until prepareToShow clears it.
     */
    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        shownSheet = this
        super.show(manager, tag)
    }
}
