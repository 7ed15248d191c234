/*
 * Bottom-sheet dialog that shows one exhibitor's booth profile above an inner tabbed sheet.
 * onCreateDialog inflates the profile binding and ties the outer sheet's notch and header sizes to
 * its slide. onCreateView reuses that binding, routes every button to onClick and sets up the
 * inner sheet. onViewCreated starts the profile and team-member loads, whose answers come back
 * through helper observers and reach handleExhibitorResponse, which fills each section and picks
 * the tab set that setupViewPager turns into pages. Guard flags keep each observer attached once
 * and are reset when onPause or onDestroyView drops what they guard.
 */
package app.dorterex

import adapters.ProductImagesAdapter
import adapters.ProductVideosAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.ErrorUtils
import app.adapters.MembersAdapter
import app.base.BaseActivity
import app.booth.ExhibitorBoothFragment
import app.callbacks.LanguageCallback
import app.dialogs.ConfirmDialog
import app.drawable.RoundedBackgroundFactory
import app.exhibitor.DownloadFragment
import app.exhibitor.ExhibitorActionCallbackFragment
import app.exhibitor.SessionQuestionFragment
import web.FullscreenWebChromeClient as CustomWebChromeClient
import app.schedule.BottomSheetStateHelper
import app.schedule.BottomSheetStateHelperAlt
import colors.ColorUtils
import app.timezone.BoothCallback
import adapters.RoomsAdapter
import com.torritra.analytics.AnalyticsTracker
import util.PreferenceStore
import app.util.SnackbarHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsActionEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsTypeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraSocialAccountsEnum
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import config.ApiEnvironment as EventSession
import consumers.ExhibitorProfileResultConsumer
import binding.FragmentVirtualBoothViewProfileBinding
import events.ProfileMessageEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import listeners.ConfirmListener
import listeners.ExhibitorActionListener
import network.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import repository.ExhibitorProfileRepository
import app.util.SnackbarHelper as CommonUtils
import viewmodel.ViewModelFactoryProvider

/**
 * Booth profile screen for one exhibitor. It also acts as its own click listener and
 * ExhibitorActionListener.
 *
 * Bottom sheet showing an exhibitor's booth profile: contact actions, social links,
 * bookmarking, rating, video playback and sharing of contact details.
 *
 * Bottom-sheet profile for one exhibitor. Its tab pager is built from three 0/1 flags
 * (itemSpacing, qnaEnabled, pendingPosition), and each tab is styled with a custom view.
 */
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener, ExhibitorActionListener {

    /**
     * This must be assigned before DorteRexSheetCallback reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding

    // The same binding under the name the click and view-creation code uses.
    lateinit var binding: FragmentVirtualBoothViewProfileBinding

    // Clicking a product file does nothing
    internal val productFilesClickHandler: (ProductFilesModel, View?) -> Unit =
        { productFilesModel, _ -> }

    /**
     * Host activity and context, both set in onAttach. onCreateView, the list setups, the banner
     * loads and the click handlers read them, and as lateinit fields they throw if read before
     * attach.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    /**
     * Captured in onCreateDialog from requireActivity and requireContext, once the fragment is
     * attached.
     */
    lateinit var hostActivity: Activity
    lateinit var hostContext: Context
    var parentActivity: Activity? = null
    var fragmentContext: Context? = null
    /**
     * Last profile answer, assigned only in handleExhibitorResponse and null before it. The click
     * handlers read it and also write into it: the bookmark click flips isBookmark before its
     * request, and the CTA click stores the http-prefixed ctaLink back.
     */
    @JvmField
    var exhibitorDetail: ExhibitorDetailResponse? = null
    /**
     * onCreateView points this at the fragment itself.
     */
    var listener: ExhibitorActionListener? = null
    var imagesLoaded = false
    /**
     * Set by newInstance on the instance, not in the arguments. It keys the profile, team-member,
     * bookmark, rating, file and share requests, goes to every tab page as EXHIBITOR_ID, and is
     * compared with the stored PartnerId to decide hasImages.
     */
    var exhibitorId = 0
    var eventId = ""
    var accountId = ""
    @JvmField
    var profileCallback: LanguageCallback? = null
    /**
     * Adapter of the files list, created in setupFilesList; the file-selection listener refreshes
     * a row through it.
     */
    var boothRepository: BoothCallback? = null
    /**
     * Set by the first file selection, so the fileActionResponse observer and the row refresh
     * happen only on that selection.
     */
    var isRequestSent: Boolean = false
    val disposable = CompositeDisposable()
    /**
     * Holds the event subscriptions made in onViewCreated and onResume. onPause clears it, which
     * disposes them but keeps the container usable, and resets isRoomsLoaded and isRefreshing so
     * that onResume subscribes again.
     */
    val disposables = CompositeDisposable()
    private val eventBus: ExhibitorProfileViewModel by viewModels()
    private val bookmarkEventBus: ExhibitorAddBookMarkViewModel by viewModels()
    private val bookmarkRemoveEventBus: ExhibitorRemoveBookMarkViewModel by viewModels()
    private val ratingEventBus: ExhibitorRatingViewModel by viewModels()
    private val teamMemberEventBus: ExhibitorTeamMemberViewModel by viewModels()
    private val filesEventBus: FilesActionViewModel by viewModels()
    private val centralEventBus: WeldeTecViewModel by viewModels()
    val navigationViewModel: NavigationCallViewModel by viewModels()
    // The view models under the names the loading, cancelling and dismissing code uses: the same
    // instances as above, since viewModels() keeps one per class.
    val profileViewModel: ExhibitorProfileViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    private val ratingViewModel: ExhibitorRatingViewModel by viewModels()
    private val teamMemberViewModel: ExhibitorTeamMemberViewModel by viewModels()
    val filesActionViewModel: FilesActionViewModel by viewModels()
    val centralViewModel: WeldeTecViewModel by viewModels()
    /**
     * Uses the factory from ViewModelFactoryProvider when it returns one, otherwise the fragment's
     * default factory; only weldeTecViewModel is built with it.
     */
    val viewModelFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    /**
     * Scoped to the activity, while centralViewModel is scoped by viewModels() to this fragment,
     * so these are two different instances of the same class. The lazy body calls requireActivity,
     * so the first read must come after attach.
     */
    val weldeTecViewModel: WeldeTecViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(WeldeTecViewModel::class.java)
    }

    /**
     * Page size of the single team-member request in onViewCreated, which asks for page 0.
     */
    var pageLimit = 10
    /**
     * Team members handed to ExhibitorChatDialog when the chat button is tapped.
     */
    var members: ArrayList<MembersItem> = ArrayList()
    private var membersAdapter: MembersAdapter? = null
    private var memberCount = 0

    /**
     * Reused by the actionBarSize attribute lookup in onCreateView.
     */
    val typedValue = TypedValue()
    var isFirstLoad = true
    var isScrolled = false

    /**
     * Sent unchanged as the categoryList of the profile request.
     */
    var tabTitles = ArrayList<String>()
    /**
     * videos, images and files are replaced by the lists parsed from the profile's JSON strings
     * and are handed by reference to their adapters.
     */
    var videos = ArrayList<ProductVideoModel>()
    var images = ArrayList<ProductImagesModel>()
    var files = ArrayList<ProductFilesModel>()
    /**
     * Replaced by the profile's roomList when the answer has one; otherwise it keeps what it held,
     * which starts empty, and setupRoomsList shows it.
     */
    var rooms = ArrayList<RoomsItem?>()
    private var productVideos: ArrayList<ProductVideoModel>? = null
    private var productImages: ArrayList<ProductImagesModel>? = null
    private var productFiles: ArrayList<ProductFilesModel>? = null

    /**
     * Tab icons by position. handleExhibitorResponse replaces the array through setSelectedColors
     * with one icon per tab, in the same order as tabTitles2. setupViewPager reads both arrays by
     * tab index, so each must have at least as many entries as the adapter has pages.
     */
    var tabIcons = intArrayOf(
        R.drawable.ic_live_chat, R.drawable.ic_team_members,
        R.drawable.ic_poll, R.drawable.ic_ask_question
    )
    /**
     * Titles of the current tab set, empty until a profile arrives. TabPagerAdapter.getPageTitle
     * and the tab listeners index it by position, and setupViewPager uses each title as a key of
     * tabIndexMap.
     */
    var tabTitles2 = arrayOf<String>()

    /**
     * Comma-separated tags of the profile, empty when the answer has none; addTagChips splits it
     * into chips.
     */
    var currentTag = ""
    var exhibitorName = ""
    var logoUrl = ""
    /**
     * The product videos, images and files strings are compared with this exact text, through
     * emptyJsonArray, and skipped when equal. Only that spelling counts as empty, so the same
     * value with spaces still goes to the parser.
     */
    val emptyFilterJson = "[[]]"
    // The empty value of the spotlight banner, compared before parsing it.
    val emptyJsonArray: String = emptyFilterJson
    var searchText = ""
    val tabPositionMap = HashMap<String, Int>()
    // Maps the source of a message event to the index of its tab.
    val tabIndexMap = HashMap<String, Int>()

    var currentPage = 0
    var totalPages = 0
    var totalRecords = 0
    var selectedPosition = 0
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The outer dialog, built in onCreateDialog and handed to the state helpers on each state
     * change of the outer sheet.
     */
    lateinit var bottomSheet: BottomSheetDialog
    var screenWidth = 0
    var screenHeight = 0
    var peekHeight = 0
    var expandedOffset = 0
    @JvmField
    var handler: Handler? = null
    var runnable: Runnable? = null
    /** Hides the YouTube player's overlay controls; LoadYoutubePlayerRunnable sets it with the player. */
    @JvmField
    var hideOverlayRunnable: Runnable? = null
    @JvmField
    var slideUpAnimation: Animation? = null
    @JvmField
    var slideDownAnimation: Animation? = null
    var slideInAnimation: Animation? = null
    var animation: Animation? = null
    var averageRating = 0
    var totalReviews = 0
    var userRating = 0
    var unreadChatCount = 0
    /**
     * Set the first time the share-details confirm runs, so the two updateResponse observers are
     * attached only once for the view.
     */
    var isBookmarked = false
    var selectedTabIndex = 0
    /**
     * Behavior of the inner tab sheet, taken in onCreateView from binding.bottomSheet.bottomSheet.
     * Selecting a tab expands it, tapping the profile collapses it, onMessageEvent checks whether
     * it is collapsed, and DorteRexSheetCallback listens to it.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var innerSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Nullable copy of the inner sheet's behavior; bottomSheetBehavior holds the same object.
     */
    private var bottomSheetBehavior2: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the dialog's own outer sheet, taken in onCreateDialog from the parent of the
     * content root.
     */
    lateinit var viewProfileBottomSheetBehavior: BottomSheetBehavior<*>
    var isChatEnabled = false
    var isQnaEnabled = false
    var isPollEnabled = false
    var isRatingEnabled = false
    var isMeetingEnabled = false
    var isCallActive = false
    var isSheetExpanded = false
    /**
     * Passed to ExhibitorChatDialog as its navigateResponse when the chat button is tapped.
     */
    var navigateCallResponse: NavigateCallResponse? = null
    private var navigateResponse: NavigateCallResponse? = null

    @JvmField
    var sheetState = 0
    var collapsedHeight = 0
    var maxItems = 0
    /**
     * The seek bar reads this as the video's length in seconds, and onRoomIdSelected overwrites it
     * with the parsed room id.
     */
    var bannerIndex = 0
    var currentTab = 0
    private var previousTab = 0
    /**
     * When this is 1, the play click pauses the page's player; any other value plays it.
     */
    var lastVisibleItem = 0
    var pendingPosition = 0
    /**
     * The overlay and play clicks act only while this is true.
     */
    var isExpanded = false
    @JvmField
    var isLoading = false
    var hasImages = false
    /**
     * Count of scroll callbacks. Each downward event adds one, any other event subtracts one but
     * never below 0, and above 5 the banner hides.
     */
    var scrollOffset = 0
    /**
     * Guards the profileEvents subscription. onPause clears the subscription and resets this flag,
     * and onResume subscribes again.
     */
    var isRefreshing = false
    /**
     * Video id extracted from the spotlight banner link, or empty when extraction finds none.
     */
    @JvmField
    var resolvedVideoUrl: String? = null
    @JvmField
    var cancelled = false
    /**
     * Holds llNonPublicQna's height from its first layout, set by a one-shot listener in
     * onCreateView.
     */
    @JvmField
    var tabCount = 0
    /**
     * Guards the team-member response observer. onDestroyView resets it because that observer is
     * tied to the view's lifecycle and ends with it, so the next view observes again.
     */
    @set:JvmName("setIsImagesLoaded")
    var isImagesLoaded = false
    /**
     * Guards the exhibitorDetailResponse observer; onDestroyView resets it for the same reason as
     * isImagesLoaded.
     */
    var isPendingRefresh = false
    /**
     * Guards the teamMemberViewModel.eventBus subscription, which onPause clears together with
     * this flag and onResume restores.
     */
    var isRoomsLoaded = false
    /**
     * Guards the ErrorObserver attached to centralViewModel.error by the share-details confirm.
     */
    private var detailObserverAttached = false
    /**
     * Set in onCreateView to the _155sdp dimension in pixels. It sizes imgProfileBg and, together
     * with dimView, is subtracted from the screen height to size the coordinator.
     */
    var lastTabPosition = 0
    private var dimView = 0
    // Empty until a spotlight banner names them: a booth without one shows the default cover.
    var bannerFileName: String? = ""
    /**
     * Type field of the first spotlight entry when the banner is not an image; it is compared,
     * ignoring case, with the YOUKU string.
     */
    var bannerType: String? = null
    /**
     * Link of the first spotlight entry. It stays empty when the banner has none, and then the
     * default cover is shown.
     */
    var bannerLink: String? = ""
    /**
     * itemSpacing holds the profile's liveChat flag, qnaEnabled its qna flag and pendingPosition
     * its livePolls flag, each 0 when absent. Tabs are chosen only for 0 and 1; with any other
     * value no branch matches, so tabTitles2 and the pager's adapter stay as they were.
     */
    var itemSpacing = 0
    var qnaEnabled = 0
    /**
     * Moderation value of the profile's Q&A, passed to every Q&A page as qnaModerationStatus.
     */
    var qnaModerated = 0
    @JvmField
    var autoPlayPending = false
    var isAutoPlay = false
    /**
     * Last state code passed to onPlaybackStateChanged.
     */
    var player_state = 0
    private var offset = 0
    private var pageIndex = 0
    private var isMuted = false
    private var isVideoOn = false
    private var isFullScreen = false

    /**
     * Pager adapter over a list of page fragments that setupViewPager fills before setting the
     * adapter on the pager. pageCount is fixed at construction and must equal the number of
     * fragments added, since getItem reads the list directly; titles come from tabTitles2 by
     * position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the
     * resumed state. restoreState is overridden with an empty body, so the pager's saved state is
     * not restored.
     */
    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(manager: FragmentManager, private val pageCount: Int) :
        FragmentStatePagerAdapter(
            manager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        val fragments: ArrayList<Fragment> = arrayListOf()

        override fun getCount(): Int = pageCount

        override fun getPageTitle(position: Int): CharSequence = tabTitles2[position]

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }
    /**
     * Builds the outer bottom-sheet dialog and puts a freshly inflated profile binding in it;
     * onCreateView later takes that same view back out and returns it. This must run before
     * anything reads fragmentDorteRexViewProfileBinding, DorteRexSheetCallback included. It also
     * starts the navigation fetch, gives the sheet a peek of two thirds of the display height, and
     * ties the notch and viewProfile heights to the slide offset.
     */
    @SuppressLint("IntentReset", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The dialog is handed to BottomSheetStateHelper with 2 at creation, and again on
            // every state change other than expanded.
            BottomSheetStateHelper.setState(this, 2)
            // ADJUST_RESIZE resizes the window when the soft keyboard opens, rather than panning
            // it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Inflated with no parent and not attached, so the setContentView below is what places it
        // in the sheet.
        fragmentDorteRexViewProfileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false
        )
        bottomSheet.setContentView(fragmentDorteRexViewProfileBinding.root)

        hostActivity = requireActivity()
        hostContext = requireContext()

        fragmentDorteRexViewProfileBinding.initialVisibleView.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.initialHiddenView.visibility = View.GONE
        // Observed with the fragment as lifecycle owner because no view exists yet in
        // onCreateDialog, where viewLifecycleOwner would throw; the answer goes to
        // DeferredRunnable with code 0.
        navigationViewModel.fetchNavigation()
        navigationViewModel.navigateResponse.observe(
            this,
            DeferredRunnable(this, 0)
        )
        // The content root's parent is the sheet container created by setContentView, so this must
        // come after that call.
        val sheetParent: View = fragmentDorteRexViewProfileBinding.root.parent as View
        viewProfileBottomSheetBehavior = BottomSheetBehavior.from(sheetParent)
        // The notch starts at the _10dp height and viewProfile at 0; onSlide moves both between
        // these sizes and their open sizes.
        val margin = resources.getDimension(R.dimen._10dp).toInt()
        val params = fragmentDorteRexViewProfileBinding.relNotch.layoutParams as ViewGroup.LayoutParams
        params.height = margin
        fragmentDorteRexViewProfileBinding.relNotch.layoutParams = params
        val paramsView = fragmentDorteRexViewProfileBinding.viewProfile.layoutParams as ViewGroup.LayoutParams
        paramsView.height = 0
        fragmentDorteRexViewProfileBinding.viewProfile.layoutParams = paramsView

        // Local value that shadows the screenHeight field: the display height minus a third of it,
        // with the third rounded down. For 2400 px that is 2400 - 800 = 1600 px.
        // Resources.getSystem() gives the whole display, so system bars are included.
        val screenHeight =
            Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)
        viewProfileBottomSheetBehavior.peekHeight = screenHeight
        // The root's minimum height equals the peek, so the collapsed sheet never shows a shorter
        // content view.
        fragmentDorteRexViewProfileBinding.root.minimumHeight = viewProfileBottomSheetBehavior.peekHeight

        // On expand the dialog goes to BottomSheetStateHelperAlt. On every other state (collapsed,
        // dragging, settling, hidden) it goes to BottomSheetStateHelper, both with 2, and a hidden
        // sheet then dismisses the fragment.
        viewProfileBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, i: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    BottomSheetStateHelperAlt.setState(
                        bottomSheet,
                        2
                    )

                } else
                    BottomSheetStateHelper.setState(
                        bottomSheet,
                        2
                    )
                if (BottomSheetBehavior.STATE_HIDDEN == i) dismiss();
            }

            override fun onSlide(bottomSheetSlide: View, v: Float) {
                // Slide offsets run from -1 when hidden, through 0 at the peek, to 1 when
                // expanded. Only drags between collapsed and expanded change the layout; below the
                // peek everything keeps its last value. The two fading views take the offset as
                // alpha, clear at the peek and opaque when fully open.
                if (0.0 <= v && v <= 1) {
                    fragmentDorteRexViewProfileBinding.fadingPortraitView.setAlpha(v)
                    fragmentDorteRexViewProfileBinding.fadingView.setAlpha(v)
                    fragmentDorteRexViewProfileBinding.viewProfile.visibility = View.VISIBLE
                    val params =
                        fragmentDorteRexViewProfileBinding.relNotch.getLayoutParams() as ViewGroup.LayoutParams
                    // The notch shrinks as the sheet opens: with a 30 px margin, offset 0.5 gives
                    // 15 px and offset 1 gives 0.
                    params.height = (margin * (1 - v)).toInt()
                    fragmentDorteRexViewProfileBinding.relNotch.setLayoutParams(params)
                    val currentHeight = sheetState
                    val paramsView = fragmentDorteRexViewProfileBinding.viewProfile.layoutParams as ViewGroup.LayoutParams
                    // viewProfile grows from 0 to the header height: with sheetState 200 and
                    // offset 0.25 it is 50 px. Until llHeader has been laid out, sheetState is 0
                    // and the view stays 0 high.
                    paramsView.height = (currentHeight * (v)).toInt()
                    fragmentDorteRexViewProfileBinding.viewProfile.setLayoutParams(paramsView)
                }
            }
        })
        // Starts collapsed, so the sheet first appears at the peek height.
        viewProfileBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return bottomSheet
    }

    /**
     * Returns the profile view built in onCreateDialog, inflating a new one only if none exists,
     * and then wires it. The wiring covers the shared preference store, the host check, the click
     * listeners, the inner tab sheet with DorteRexSheetCallback, the header sizes, a banner that
     * hides on scroll and the video seek bar. contextToPass must already be set by onAttach. Two
     * one-shot layout listeners record the heights of llNonPublicQna and llHeader after the first
     * layout pass.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        listener = this

        // The dialog built in onCreateDialog already holds the inflated profile: this shows the same one,
        // taken out of the dialog's sheet, which the DialogFragment sets it into again as its view.
        if (::fragmentDorteRexViewProfileBinding.isInitialized) {
            binding = fragmentDorteRexViewProfileBinding
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false
        )
            fragmentDorteRexViewProfileBinding = binding
        }

        // contextToPass is lateinit, so reading it here throws
        // UninitializedPropertyAccessException if onAttach has not run.
        val contextToPass = contextToPass

        // Lazily create the shared preference store on first use
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val preferenceStore = PreferenceStore.instance
            if (preferenceStore != null) {
                val builder = StringBuilder("TORRITRA_APP_")
                builder.append(contextToPass.getString(io.agora.rtc.R.string.app_name)).append('_')
                preferenceStore.preferences = contextToPass.getSharedPreferences(
                    builder.append(Store.preferenceSuffix).toString(),
                    0
                )
            }
        }

        // hasImages is true only when this exhibitorId equals the stored PartnerId, which is read
        // with default 0, so an exhibitorId of 0 with no stored PartnerId also counts as a match.
        // The value goes to every tab page as IS_HOST and decides the footer shading in the scroll
        // listener.
        val mUserId = PreferenceStore.instance!!.getInt("PartnerId", 0)
        hasImages = exhibitorId == mUserId

        // Fixed mode gives each tab an equal share of the width, with no scrolling.
        binding.bottomSheet.tabLayout.tabMode = TabLayout.MODE_FIXED

        binding.imgBanner.setOnClickListener(this)
        binding.imgMinimise.setOnClickListener(this)
        binding.imgMaximise.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgBookmark.setOnClickListener(this)
        binding.llPublicQna.setOnClickListener(this)
        binding.llAddQuestion.setOnClickListener(this)
        binding.llSpinLuck.setOnClickListener(this)
        binding.llRequestAppointment.setOnClickListener(this)
        binding.txtVisitBooth.setOnClickListener(this)
        binding.llScheduleAppointment.setOnClickListener(this)
        binding.imgScheduleAppointment.setOnClickListener(this)
        binding.llInviteAll.setOnClickListener(this)
        binding.imgFullVideo.setOnClickListener(this)
        binding.imgPlayPause.setOnClickListener(this)
        binding.imgMic.setOnClickListener(this)
        binding.imgVideo.setOnClickListener(this)
        binding.txtRequestAppointment.setOnClickListener(this)
        binding.viewScrim.setOnClickListener(this)
        binding.llBoothChat.setOnClickListener(this)
        binding.llNonPublicQna.setOnClickListener(this)
        // The profile's own buttons, which onClick tells apart by their ids.
        for (button in listOf(
            binding.llChat, binding.llCall, binding.llEmail, binding.llVisitWebsite, binding.llFacebook,
            binding.llTwitter, binding.llLinkdin, binding.llInstagram, binding.llWhatsApp, binding.tvCtaLabel,
            binding.llBack, binding.llBookMark, binding.ivRatingOne, binding.ivRatingTwo, binding.ivRatingThree,
            binding.ivRatingFour, binding.ivRatingFive, binding.overlayWebView, binding.play,
            binding.llShareDetails, binding.profileLayout
        )) button.setOnClickListener(this)

        // Both video times start at 00:00 until the seek bar or the player sets them.
        binding.txtCurrentTime.text = "00:00"
        binding.txtTotalTime.text = "00:00"

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child whose behavior is a BottomSheetBehavior, so the layout must keep
        // the inner sheet that way.
        bottomSheetBehavior2 = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)
        bottomSheetBehavior = bottomSheetBehavior2!!

        // The inner tab sheet starts collapsed; selecting a tab expands it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        //setting background color of bottom sheet
        binding.bottomSheet.sheetContainer.background =
            RoundedBackgroundFactory.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._12sdp),
                0,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )

        if (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }


        val behavior = bottomSheetBehavior
        // Through DorteRexSheetCallback, which reads this fragment's binding, collapsing the inner
        // sheet resets every tab's colors and hiding it dismisses the dialog.
        val bottomSheetCallback = DorteRexSheetCallback(this)

        if (true) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        // Header sizes in pixels. lastTabPosition sets the profile background height, and together
        // with dimView it is subtracted from the screen height for the coordinator below.
        lastTabPosition = resources.getDimension(R.dimen._155sdp).toInt()
        dimView = resources.getDimension(R.dimen._35sdp).toInt()
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()


        val layoutParams1 = binding.bottomSheet.relNotch.layoutParams
        layoutParams1.height = notchHeight
        binding.bottomSheet.relNotch.layoutParams = layoutParams1

        // Profile background height
        binding.imgProfileBg.layoutParams.apply {
            height = lastTabPosition
            binding.imgProfileBg.layoutParams = this
        }

        // One-shot listener: it removes itself at the first global layout, so tabCount keeps that
        // first height and later size changes are not seen. An exception from the removal is
        // printed, and the height is still recorded.
        binding.llNonPublicQna.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.llNonPublicQna.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                tabCount = binding.llNonPublicQna.height
            }
        })


        // Counts scroll callbacks, not pixels: a downward event adds one, and any other event
        // subtracts one but never below 0. Above 5, the banner slides up by its height plus 10 px
        // and fades, becoming GONE when the animation ends. At 5 or fewer, it slides back and is
        // made VISIBLE when that animation starts. Example: 7 downward events hide it, and 2
        // upward ones then leave 5, so it returns.
        binding.scrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int ->
            run {
                if (y > oldY) {
                    scrollOffset++
                } else {
                    if (scrollOffset > 0) {
                        scrollOffset--
                    }
                }
                if (scrollOffset > 5) {
                    binding.imgBanner.animate()
                        .translationY(-binding.imgBanner.height.toFloat() - 10f)
                        .alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                binding.imgBanner.visibility = View.GONE
                            }
                        })
                } else {
                    binding.imgBanner.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                binding.imgBanner.visibility = View.VISIBLE
                                super.onAnimationStart(animation)
                            }
                        })
                }

                // contentHeight is the child's height minus the viewport, which is the largest
                // possible scrollY. The footer is shaded only at the very bottom and only for the
                // host: a 3000 px child in an 1800 px viewport is shaded at scrollY 1200 and
                // cleared at any other position.
                val scrollViewHeight = binding.scrollView.height
                val contentHeight = binding.scrollView.getChildAt(0).height - scrollViewHeight
                val scrollPosition = binding.scrollView.scrollY

                if (scrollPosition == contentHeight && hasImages) {
                    binding.llFooter.setBackgroundColor(resources.getColor(R.color.color_e0e0e0))
                } else {
                    binding.llFooter.background = null
                }
            }
        }

        // Coordinator layout height: screen height minus the header sizes
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val layoutParams2 = binding.coordinatorLayout.layoutParams
        // The coordinator's height is the display height minus both header sizes; for example,
        // 2400 - (400 + 90) = 1910 px.
        layoutParams2.height = (screenHeight - (lastTabPosition + dimView))
        binding.coordinatorLayout.layoutParams = layoutParams2


        // The tab indicator uses the theme color named by the ACCENT_COLOR string.
        binding.bottomSheet.tabLayout.setSelectedTabIndicatorColor(
            ColorUtils.getThemeColor(
                contextToPass,
                getString(R.string.ACCENT_COLOR)
            )
        )
        // Same one-shot pattern as above: sheetState takes llHeader's first laid-out height, which
        // the outer sheet's onSlide uses to size viewProfile.
        binding.llHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.llHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sheetState = binding.llHeader.height
            }
        })

        // Only presses on the bar act, so progress set from code does not seek. Progress is read
        // as a percentage of bannerIndex seconds: with bannerIndex 240 and progress 25, 0.25 × 240
        // = 60 s, which is shown in txtCurrentTime and passed to the page's seek function. Both
        // numbers go through SnackbarHelper.formatNumber and parseFloat, which throws
        // NumberFormatException on text that is not a number.
        binding.seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (seekBar.isPressed) {
                    collapsedHeight = 2
                    val seconds = java.lang.Float.parseFloat(
                        SnackbarHelper.formatNumber("" + bannerIndex)
                    )
                    val secondProgress =
                        java.lang.Float.parseFloat(SnackbarHelper.formatNumber("$progress")) / 100
                    val actualSeconds = secondProgress * seconds
                    SnackbarHelper.displayTime(activity!!, actualSeconds.toInt(), binding.txtCurrentTime)
                    // The javascript: URL runs seek(seconds) inside the page loaded in webView, so
                    // that page must define a seek function.
                    binding.webView.loadUrl("javascript:seek($actualSeconds);")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        return binding.root
    }

    /**
     * Starts the data loads once the view exists and the fragment is attached. The profile comes
     * from the local source when offline or from the network otherwise, followed by the first page
     * of team members. It then hooks the result observers and event subscriptions, each behind its
     * guard flag. A second call on the same view therefore adds nothing, while a new view after
     * onDestroyView observes again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if(isAdded && activity != null) {
            // Inside apply, the plain name exhibitorId would mean the request's own field, so the
            // fragment's value is named through this@ExhibitorProfileFragment.
            val request = Request(Payload(ExhibitorListRequest().apply {
                exhibitorId = this@ExhibitorProfileFragment.exhibitorId
                categoryList = tabTitles
            }))
            val model = profileViewModel
            val isConnected = NetworkUtils.isNetworkAvailable(requireContext())
            val id = exhibitorId
            // Both branches emit Loading first, then Success with the profile or Error with the
            // throwable, so failures arrive as values and the stream does not end with onError.
            // Work runs on the io scheduler and results reach ExhibitorProfileResultConsumer on
            // the main thread. The disposable joins the view model's disposables, which onCancel
            // and onDismiss clear.
            val repository = model.exhibitorProfileUseCase.repository
            // Offline the profile comes from the local source, online from the request.
            val profileSource = if (!isConnected) {
                repository.dataSource.getLocalExhibitorProfile(id).toObservable()
                    .map<ExhibitorProfileRepository.State> { ExhibitorProfileRepository.State.Success(it) }
                    .onErrorReturn { ExhibitorProfileRepository.State.Error(it) }
                    .startWith(ExhibitorProfileRepository.State.Loading)
            } else {
                // Online, invalidateCache is called on the data source before every fetch.
                repository.dataSource.invalidateCache()
                repository.dataSource.fetchExhibitorProfile(request).toObservable()
                    .map<ExhibitorProfileRepository.State> { ExhibitorProfileRepository.State.Success(it) }
                    .onErrorReturn { ExhibitorProfileRepository.State.Error(it) }
                    .startWith(ExhibitorProfileRepository.State.Loading)
            }
            profileSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExhibitorProfileResultConsumer(model))
                .addTo(model.disposables)
            if (isAdded) {
                // Asks for the first page only, with pageLimit entries, passing the current
                // network state.
                teamMemberViewModel.loadTeamMembers(
                    NetworkUtils.isNetworkAvailable(requireContext()),
                    Request(
                        Payload(
                            ExhibitorListRequest().apply {
                                exhibitorId = this@ExhibitorProfileFragment.exhibitorId
                                currentPage = 0
                                limit = pageLimit
                            }
                        )
                    )
                )

                // Observers on viewLifecycleOwner end with the view; onDestroyView resets this
                // flag so that the next view attaches its own.
                if (!isImagesLoaded) {
                    isImagesLoaded = true
                    teamMemberViewModel.response.observe(viewLifecycleOwner, DeferredRunnable(this, 1))
                }

                if (!isRoomsLoaded) {
                    isRoomsLoaded = true
                    // hide() hands ProfileScrollListener a plain Observable that cannot be cast
                    // back to the subject. The subscription lives in disposables, which onPause
                    // clears together with isRoomsLoaded.
                    teamMemberViewModel.eventBus.hide().subscribe(ProfileScrollListener(this, 1)).addTo(disposables)
                }
            }

            if (!isPendingRefresh) {
                isPendingRefresh = true
                // RatingResponseObserver with code 0 receives the profile answers on the main
                // thread for as long as the view lives.
                profileViewModel.exhibitorDetailResponse.observe(
                    viewLifecycleOwner,
                    RatingResponseObserver(this, 0)
                )
            }

            if (!isRefreshing) {
                isRefreshing = true
                // Profile events go to ProfileErrorConsumer with code 0. Like the team-member
                // subscription, this one is cleared in onPause and restored in onResume.
                profileViewModel.profileEvents.hide().subscribe(ProfileErrorConsumer(this, 0))
                    .addTo(disposables)
            }
        }
    }

    /**
     * Registers with EventBus so that onMessageEvent receives ProfileMessageEvent; the check
     * prevents registering twice, which EventBus rejects with an exception. Unregistering happens
     * in onDestroyView, not onStop, so events still arrive while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Restores the subscriptions that onPause cleared. On the first resume after onViewCreated the
     * flags are already set, so nothing is added twice.
     */
    override fun onResume() {
        super.onResume()
        if (!isRoomsLoaded) {
            isRoomsLoaded = true
            teamMemberViewModel.eventBus.hide().subscribe(ProfileScrollListener(this, 1)).addTo(disposables)
        }
        if (!isRefreshing) {
            isRefreshing = true
            profileViewModel.profileEvents.hide().subscribe(ProfileErrorConsumer(this, 0))
                .addTo(disposables)
        }
    }

    override fun onPause() {
        // clear disposes the event subscriptions but leaves the container usable; resetting both
        // flags lets onResume subscribe again.
        disposables.clear()
        isRoomsLoaded = false
        isRefreshing = false
        super.onPause()
    }

    override fun onDestroyView() {
        // Ends the EventBus registration made in onStart. Resetting the observer flags lets the
        // next view observe again, since LiveData drops observers tied to a destroyed view.
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        isImagesLoaded = false
        isPendingRefresh = false
    }


    /**
     * Clears each view model's disposables, which disposes their pending calls while leaving the
     * view models usable, then clears the dimming flag from the dialog's window. A cancel is
     * followed by onDismiss, which repeats the same steps on containers that are already empty by
     * then. The dialog and its window must exist, or the !! throw.
     */
    override fun onCancel(dialog: DialogInterface) {
        //Stop the pending backend calls of all view models
        cancelled = true
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelled = true
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()
        val window = this.dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)
    }


    /**
     * Called only when the host handles configuration changes itself. Landscape adds window flag
     * 1024 to the host window and hides the four portrait-only views; portrait clears that flag
     * and shows them again. Any other orientation value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            activityToPass.getWindow().addFlags(1024);
            fragmentDorteRexViewProfileBinding.portraitOnlyView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.fadingPortraitView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.secondPortraitOnlyView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.thirdPortraitOnlyView.visibility = View.GONE
        } else if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        ) {
            activityToPass.getWindow().clearFlags(1024);
            fragmentDorteRexViewProfileBinding.portraitOnlyView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.fadingPortraitView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.secondPortraitOnlyView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.thirdPortraitOnlyView.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the profile from one answer. The progress bar goes and the content appears before the
     * error check, so a failed load shows the content layout along with a three-second snackbar
     * carrying the error message. On success, each section is shown only when its fields are
     * non-empty, and the banner area picks an image, a video or the default cover. The product
     * lists are parsed from JSON strings, and the tab set chosen from the three flags is built by
     * setupViewPager. A null response throws at the first check.
     */
    private fun handleExhibitorResponse(response: CommonResponse<*>?) {
        fragmentDorteRexViewProfileBinding.progressBar.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.contentLayout.visibility = View.VISIBLE

        if (response!!.error == null) {
            // success.data must be an ExhibitorDetailResponse or null; any other type throws
            // ClassCastException.
            exhibitorDetail = response.success?.data as ExhibitorDetailResponse?

            fragmentDorteRexViewProfileBinding.tvExhibitorName.text = exhibitorDetail?.name
            fragmentDorteRexViewProfileBinding.tvHeaderExhibitorName.text = exhibitorDetail?.name
            // A missing tags value becomes empty, which hides the tags section below.
            currentTag = exhibitorDetail?.tags ?: ""

            // rooms is replaced only when the answer has a roomList, which must be an ArrayList
            // for the cast; without one, rooms keeps its earlier content.
            if (exhibitorDetail?.roomList != null) {
                rooms = exhibitorDetail?.roomList as ArrayList<RoomsItem?>
            }

            // A null isLive counts as not live.
            if (exhibitorDetail?.isLive != null && exhibitorDetail?.isLive == true) {
                fragmentDorteRexViewProfileBinding.liveBadge.visibility = View.VISIBLE
            } else {
                fragmentDorteRexViewProfileBinding.liveBadge.visibility = View.GONE

            }

            if (exhibitorDetail?.location?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvLocation.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvLocation.text = exhibitorDetail?.location
            } else {

                fragmentDorteRexViewProfileBinding.tvLocation.visibility = View.GONE
            }

            if (exhibitorDetail?.profileImg?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.ivProfileImage.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivDefaultProfileImage.visibility = View.GONE

                // Logo path: imageBaseUrl + exhibitor/ + event id + /300/ + file name. For the
                // file logo.png in event 12, that gives imageBaseUrl followed by
                // exhibitor/12/300/logo.png.
                val exhibitorPic =
                    Store.imageBaseUrl + "exhibitor/" + EventSession.getEventId() + "/300/" + exhibitorDetail?.profileImg

                Glide.with(contextToPass).load(exhibitorPic)
                    .into(fragmentDorteRexViewProfileBinding.ivProfileImage)


            } else {
                // Without a profile image, the default exhibitor picture from imageBaseUrl is
                // shown instead.
                fragmentDorteRexViewProfileBinding.ivProfileImage.visibility = View.GONE

                fragmentDorteRexViewProfileBinding.ivDefaultProfileImage.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(
                        Store.imageBaseUrl +
                                "comm_v2/images/profile/exhibitor_default.png"
                    )
                    .into(fragmentDorteRexViewProfileBinding.ivDefaultProfileImage)

            }
            // isBookmark must be set in the answer; the !! throws when it is null.
            if (exhibitorDetail?.isBookmark!!) {

                fragmentDorteRexViewProfileBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)
            } else {
                fragmentDorteRexViewProfileBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
            }
            if (exhibitorDetail?.category != null && exhibitorDetail?.category?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvCategory.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.tvCategory.text = exhibitorDetail?.category
                // The category opens its booths, whose "view all" searches the whole category.
                val category = exhibitorDetail?.category
                fragmentDorteRexViewProfileBinding.tvCategory.setOnClickListener {
                    startActivity(Intent(requireContext(), com.torritra.ui.activity.ViewAllNavigationActivity::class.java)
                        .putExtra("LOAD_FRAGMENT", "EXHIBITOR_CATEGORY").putExtra("TITLE", category)
                        .putExtra("EXHIBITOR CATEGORY", category))
                }
            } else {
                fragmentDorteRexViewProfileBinding.tvCategory.visibility = View.GONE
            }
            // The description goes through CommonUtils.setFormattedText; a null or empty one hides
            // the title, the text and the layout.
            if (exhibitorDetail?.description?.isNotEmpty() == true
            ) {
                fragmentDorteRexViewProfileBinding.descriptionLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvDescriptionTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvDescription.visibility = View.VISIBLE
                CommonUtils.setFormattedText(
                    requireContext(),
                    exhibitorDetail?.description,
                    fragmentDorteRexViewProfileBinding.tvDescription
                )
            } else {
                fragmentDorteRexViewProfileBinding.tvDescription.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvDescriptionTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.descriptionLayout.visibility = View.GONE
            }
            // The contact block shows when at least one of phone or email is non-empty; each row
            // is then decided on its own below.
            if (exhibitorDetail?.phone?.isNotEmpty() == true || exhibitorDetail?.email?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvContactTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.contactLayout.visibility = View.VISIBLE

            } else {
                fragmentDorteRexViewProfileBinding.tvContactTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.contactLayout.visibility = View.GONE
            }
            // A null phone or email counts as empty. Only
            // emptiness decides whether each row shows. Example: phoneCode "+1" and phone
            // "5550100" display as "+1 5550100".
            if (exhibitorDetail?.phone?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.phoneLayout.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivPhone.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvPhone.text =
                    "${exhibitorDetail?.phoneCode} ${exhibitorDetail?.phone}"
            } else {
                fragmentDorteRexViewProfileBinding.phoneLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivPhone.visibility = View.GONE
            }
            if (exhibitorDetail?.email?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.emailLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvEmail.text = exhibitorDetail?.email
            } else{
                fragmentDorteRexViewProfileBinding.emailLayout.visibility = View.GONE
            }
            // The CTA block hides only when all three fields are null or blank after trimming. The
            // description and the button below test the untrimmed text, so a label made only of
            // spaces shows a button with blank text.
            val isCtaTitleEmpty =
                exhibitorDetail?.ctaTitle?.trim().isNullOrEmpty()
            val isCtaButtonLabelEmpty =
                exhibitorDetail?.ctaButtonLabel?.trim().isNullOrEmpty()
            val isCtaDescriptionEmpty =
                exhibitorDetail?.ctaDescription?.trim().isNullOrEmpty()

            if (isCtaTitleEmpty && isCtaButtonLabelEmpty && isCtaDescriptionEmpty) {
                fragmentDorteRexViewProfileBinding.ctaLayout.visibility = View.GONE
            } else {
                fragmentDorteRexViewProfileBinding.ctaLayout.visibility = View.VISIBLE

            }
            fragmentDorteRexViewProfileBinding.tvCtaTitle.text = exhibitorDetail?.ctaTitle
            when {
                !exhibitorDetail?.ctaDescription.isNullOrEmpty() -> {
                    fragmentDorteRexViewProfileBinding.tvCtaDescription.visibility = View.VISIBLE

                    fragmentDorteRexViewProfileBinding.tvCtaDescription.text = exhibitorDetail?.ctaDescription
                }
                else -> {
                    // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                    fragmentDorteRexViewProfileBinding.tvCtaDescription.visibility = View.INVISIBLE
                }
            }

            when {
                !exhibitorDetail?.ctaButtonLabel.isNullOrEmpty() -> {
                    fragmentDorteRexViewProfileBinding.tvCtaButton.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.tvCtaButton.text = exhibitorDetail?.ctaButtonLabel
                }
                else -> {
                    fragmentDorteRexViewProfileBinding.tvCtaButton.visibility = View.INVISIBLE
                }
            }

            // Tag chips are added only while the fragment is attached, because addTagChips needs
            // requireContext and requireActivity.
            if (currentTag!!.isNotEmpty()) {
                fragmentDorteRexViewProfileBinding.tagsLayout.visibility = View.VISIBLE
                if (isAdded) {
                    addTagChips()
                }
            } else {
                fragmentDorteRexViewProfileBinding.tagsLayout.visibility = View.GONE
            }

            // A missing rating becomes an empty string, which updateRatingStars does not handle,
            // so the stars keep their layout state.
            val rating: String = exhibitorDetail?.rating ?: ""

            updateRatingStars(rating)

            // The social block shows when any of the six links or numbers is non-empty. Each icon
            // below is then hidden when its value is null, empty or the text null in any letter
            // case. An answer whose only link is the text null therefore shows the block with no
            // icons. This method only hides icons; it does not make them visible again.
            val hasSocialUrls = !exhibitorDetail?.fbUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.twitterUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.linkedUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.websiteUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.instagramUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.whatsappNo.isNullOrEmpty()

            if (hasSocialUrls) {
                fragmentDorteRexViewProfileBinding.socialLinksLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.socialLinksTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.socialLinksDivider.visibility = View.VISIBLE


            }
            else{
                fragmentDorteRexViewProfileBinding.socialLinksLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.socialLinksTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.socialLinksDivider.visibility = View.GONE
            }
            if(exhibitorDetail?.fbUrl.isNullOrEmpty()|| exhibitorDetail?.fbUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivFacebook.visibility = View.GONE
            }
            if(exhibitorDetail?.twitterUrl.isNullOrEmpty()|| exhibitorDetail?.twitterUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivTwitter.visibility = View.GONE
            }
            if(exhibitorDetail?.linkedUrl.isNullOrEmpty() || exhibitorDetail?.linkedUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivLinkedin.visibility = View.GONE
            }
            if(exhibitorDetail?.websiteUrl.isNullOrEmpty()|| exhibitorDetail?.websiteUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivWebsite.visibility = View.GONE
            }
            if(exhibitorDetail?.instagramUrl.isNullOrEmpty()|| exhibitorDetail?.instagramUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivInstagram.visibility = View.GONE
            }
            if(exhibitorDetail?.whatsappNo!!.isEmpty()|| exhibitorDetail?.whatsappNo.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivWhatsapp.visibility = View.GONE
            }

            // The IMAGE string resource decides the banner branch; any other type, null included,
            // takes the video branch.
            if (exhibitorDetail?.spotlightBannerType == resources.getString(R.string.IMAGE)) {

                if (!exhibitorDetail?.spotlightBanner.isNullOrEmpty()) {

                    // The banner string is parsed as a JSON array, and the first entry with
                    // img_file_name supplies the file name; malformed JSON is printed and ignored.
                    // bannerFileName is a field, so an answer without a name keeps any name set
                    // earlier.
                    if (exhibitorDetail?.spotlightBanner != emptyJsonArray) {
                        try {
                            val jarray = JSONArray(exhibitorDetail?.spotlightBanner)
                            if (jarray.length() > 0) {
                                for (i in 0 until jarray.length()) {
                                    val obj = jarray.getJSONObject(i)
                                    if (obj.has("img_file_name")) {
                                        bannerFileName = obj.getString("img_file_name")
                                        break
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Two loads of the same image run here. One fills ivBannerBlur and the other fills
                // ivHeaderBannerBlur, each with a copy made by CommonUtils.blurBitmap with the
                // argument 8, and both set ivBanner to the sharp bitmap.
                if (bannerFileName!!.isNotEmpty()) {
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE
                    // Banner path: imageBaseUrl + banner/exhibitor_spotlight_banner/ + event id +
                    // /1036/ + file name.
                    val imgpath =
                        Store.imageBaseUrl + "banner/exhibitor_spotlight_banner/" + EventSession.getEventId() + "/1036/" + bannerFileName

                    Glide.with(contextToPass).asBitmap().load(imgpath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap) // Background
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })

                    Glide.with(contextToPass).asBitmap().load(imgpath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap) // Background
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })


                } else {
                    // Without a file name, both blur views and ivBanner get the default exhibitor
                    // cover, loaded and blurred the same way.
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE

                    Glide.with(contextToPass).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)

                            }
                        })

                    Glide.with(contextToPass).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })
                }
            } else {
                // For video banners only the first array entry is read, for its type and its link.
                if (!exhibitorDetail?.spotlightBanner.isNullOrEmpty()) {

                    if (exhibitorDetail?.spotlightBanner != emptyJsonArray) {
                        try {
                            val jarray = JSONArray(exhibitorDetail?.spotlightBanner)
                            if (jarray.length() > 0) {
                                val obj = jarray.getJSONObject(0)
                                if (obj.has("type")) {
                                    bannerType = obj.getString("type")
                                }
                                if (obj.has("link")) {
                                    bannerLink = obj.getString("link")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                // When an id can be extracted from the link, its thumbnail fills both blur views
                // and LoadYoutubePlayerRunnable with code 1 is posted to the main looper 200 ms
                // later. Otherwise, a link containing the VIMEO string in any letter case goes to
                // loadVimeoVideo.
                if (bannerLink!!.isNotEmpty()) {
                    resolvedVideoUrl = CommonUtils.extractVideoId(bannerLink!!).orEmpty()

                    if (resolvedVideoUrl!!.isNotEmpty()) {
                        fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                        val bannerPath =
                            CommonUtils.getVideoThumbnailUrl(bannerLink!!)

                        Glide.with(contextToPass).load(bannerPath)
                            .into(fragmentDorteRexViewProfileBinding.ivBannerBlur)
                        Glide.with(contextToPass).load(bannerPath)
                            .into(fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur)

                        Handler(Looper.getMainLooper()).postDelayed(LoadYoutubePlayerRunnable(this, 1), 200)
                    } else {
                        if (bannerLink!!.contains(contextToPass.resources.getString(R.string.VIMEO), true)) {
                            if (bannerLink!!.isNotEmpty()) {
                                loadVimeoVideo(bannerLink!!)
                            }
                        } else if (bannerType.equals(contextToPass.resources.getString(R.string.YOUKU), true)
                            && resolvedVideoUrl!!.isNotEmpty()
                        ) {
                            resolvedVideoUrl = CommonUtils.resolveYoukuVideoId(resolvedVideoUrl!!)
                            loadVideo(resolvedVideoUrl!!)
                        }

                    }

                } else {
                    // With no link, the same default cover is used as for an image banner without
                    // a file.
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE


                    Glide.with(contextToPass).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })

                    Glide.with(contextToPass).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(contextToPass, resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })
                }

            }



            // Only the exact string 0 hides the rating section and its five stars; any other
            // value, null included, shows them.
            if (exhibitorDetail?.isRatingExhibitorRating == "0") {
                fragmentDorteRexViewProfileBinding.ratingLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvRatingTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar3.visibility = View.GONE

                fragmentDorteRexViewProfileBinding.ivRatingStar5.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar4.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar2.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar1.visibility = View.GONE
            } else {
                fragmentDorteRexViewProfileBinding.ratingLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvRatingTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar3.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivRatingStar5.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar4.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar2.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar1.visibility = View.VISIBLE

            }

            // The videos string is parsed with Gson into ProductVideoModel items; the cast to
            // ArrayList holds because Gson builds an ArrayList for a List type. Any parse failure
            // yields an empty list. So does a JSON null, since Gson returns null and the cast then
            // throws inside the same try.
            if (!exhibitorDetail?.productVideos.isNullOrEmpty()) {
                if (exhibitorDetail?.productVideos != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.productVideos ?: ""
                        val gson = Gson()
                        videos = if (jsonString.isEmpty()) {
                            ArrayList()
                        } else {
                            try {
                                val videoListType: Type =
                                    object : TypeToken<List<ProductVideoModel>?>() {}.type
                                gson.fromJson<Any>(
                                    jsonString,
                                    videoListType
                                ) as ArrayList<ProductVideoModel>
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The section shows only with at least one video, and its adapter receives the
                    // new list.
                    if (videos!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.VISIBLE

                        fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.VISIBLE
                        setupVideosList()
                    } else {
                        fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
            }
            // The rooms section follows the rooms field, which may still hold the rooms of an
            // earlier answer.
            if (rooms!!.size > 0) {
                fragmentDorteRexViewProfileBinding.roomsLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvRoomsTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.rvRooms.visibility = View.VISIBLE

                setupRoomsList()
            } else {
                fragmentDorteRexViewProfileBinding.roomsLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvRoomsTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvRooms.visibility = View.GONE
            }


            // Images are parsed the same way as videos, into ProductImagesModel items.
            if (!exhibitorDetail?.productImages.isNullOrEmpty()) {
                if (exhibitorDetail?.productImages != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.productImages ?: ""
                        val gson = Gson()
                        images = if (jsonString.isEmpty()) {
                            ArrayList()
                        } else {
                            try {
                                val imageListType: Type =
                                    object : TypeToken<List<ProductImagesModel>?>() {}.type
                                gson.fromJson<Any>(
                                    jsonString,
                                    imageListType
                                ) as ArrayList<ProductImagesModel>
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (images!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.VISIBLE

                        // With a product label, the title shows the trimmed label and the count,
                        // for example Products (4) for four images; without a label, the layout's
                        // title text stays.
                        if (!exhibitorDetail?.productLabel.isNullOrEmpty()) {
                            val label = exhibitorDetail?.productLabel?.trim()

                            fragmentDorteRexViewProfileBinding.tvImagesTitle.text = "$label (${images!!.size})"
                        }
                        fragmentDorteRexViewProfileBinding.rvImages.visibility = View.VISIBLE

                        setupImagesList()
                    } else {
                        fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
            }
            // Files are parsed the same way; when there is at least one, setupFilesList builds the
            // list.
            if (!exhibitorDetail?.multipleFile.isNullOrEmpty()) {
                if (exhibitorDetail?.multipleFile != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.multipleFile ?: ""
                        val gson = Gson()
                        files =
                            if (jsonString.isEmpty())
                                ArrayList()
                            else {
                                try {
                                    val fileListType: Type =
                                        object : TypeToken<List<ProductFilesModel>?>() {}.type
                                    gson.fromJson<Any>(
                                        jsonString,
                                        fileListType
                                    ) as ArrayList<ProductFilesModel>
                                } catch (e: Exception) {
                                    ArrayList()
                                }
                            }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (files!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.VISIBLE

                        fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.VISIBLE
                        setupFilesList()
                    } else {
                        fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
            }

            // The bottom sheet tabs depend on which of live chat, Q&A and polls are enabled
            itemSpacing = exhibitorDetail?.liveChat ?: 0
            qnaEnabled = exhibitorDetail?.qna ?: 0
            qnaModerated = exhibitorDetail?.qnaModeration ?: 0
            pendingPosition = exhibitorDetail?.livePolls ?: 0

            // Eight branches cover every 0/1 combination. Each sets the icons through
            // setSelectedColors and the titles in the same order, always including team members
            // and always in the order live chat, team members, polls, Q&A. setupViewPager adds its
            // pages in that same order. Example: liveChat 1, qna 0 and livePolls 1 give three
            // tabs: live chat, team members, polls.
            if(itemSpacing==0 && qnaEnabled==0 && pendingPosition==0)
            {

                setSelectedColors(intArrayOf(R.drawable.ic_team_members))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS)

                )
            }

            else if(itemSpacing==1 && qnaEnabled==0 && pendingPosition==0)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                )
            }

            else if(itemSpacing==1 && qnaEnabled==1 && pendingPosition==0)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.QNA))
            }
            else if(itemSpacing==0 && qnaEnabled==1 && pendingPosition==0)
            {
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.QNA))
            }

            else if(itemSpacing==0 && qnaEnabled==1 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.POLLS), resources.getString(R.string.QNA))
            }

            else if(itemSpacing==0 && qnaEnabled==0 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_poll))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.POLLS))
            }

            else if(itemSpacing==1 && qnaEnabled==0 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.POLLS))
            }

            else if(itemSpacing==1 && qnaEnabled==1 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.POLLS),
                    resources.getString(R.string.QNA))
            }

            // The inner sheet's pager and its tabLoungeRoom tab strip receive the pages and the
            // tabs.
            val viewPager = fragmentDorteRexViewProfileBinding.bottomSheet.viewPager
            val tabLayout = fragmentDorteRexViewProfileBinding.bottomSheet.tabLoungeRoom

            setupViewPager(viewPager, tabLayout)

        } else {
            // On an error, the message from ErrorUtils shows for 3000 ms over the activity's decor
            // view, and the sections keep their earlier state.
            CommonUtils.showSnackbar(
                requireActivity(),
                ErrorUtils.getErrorMessage(response),
                requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
    }

    /**
     * Builds one TabPagerAdapter for the flag combination, with as many pages as tabTitles2 has
     * titles, and sets it on the pager. It then gives each tab a custom view and keeps the
     * selected tab in the accent color. Pages map as live chat to ExhibitorActionCallbackFragment,
     * team members to ExhibitorBoothFragment, polls to DownloadFragment and Q&A to
     * SessionQuestionFragment. EXHIBITOR_ID is an Int for the first two kinds and a String for the
     * other two, so each page must read it with the matching getter.
     */
    private fun setupViewPager(viewPager: ViewPager, tabs: TabLayout) {
        // The tab set depends on which of the three exhibitor sections are enabled
        if (itemSpacing == 0 && qnaEnabled == 0 && pendingPosition == 0) {
            // With no optional section there is a single team-members page.
            val adapter =
                TabPagerAdapter(childFragmentManager, 1)
            val bundle = Bundle()
            bundle.putInt("EXHIBITOR_ID", exhibitorId)
            bundle.putBoolean("IS_HOST", hasImages)
            val fragment = ExhibitorBoothFragment()
            fragment.arguments = bundle
            adapter.fragments.add(fragment)
            viewPager.adapter = adapter
        } else if (itemSpacing == 1 && qnaEnabled == 0 && pendingPosition == 0) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 2)
            // repeat supplies the page index, and each branch adds its pages in title order.
            repeat(2) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", ExhibitorProfileFragment::class.java.simpleName)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = ExhibitorActionCallbackFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }

                    else -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 1 && qnaEnabled == 1 && pendingPosition == 0) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 3)
            repeat(3) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", ExhibitorProfileFragment::class.java.simpleName)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = ExhibitorActionCallbackFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    1 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    else -> {
                        val bundle = Bundle()
                        // The Q&A page gets EXHIBITOR_ID as a String, an empty ROOM_CHANNEL_ID,
                        // IS_MODERATE_QNA false and camefrom SessionQnA.
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        // The Q&A page takes its moderation status from qnaModerated.
                        bundle.putInt("qnaModerationStatus", qnaModerated)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && qnaEnabled == 1 && pendingPosition == 0) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 2)
            repeat(2) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }

                    else -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaModerated)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && qnaEnabled == 1 && pendingPosition == 1) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 3)
            repeat(3) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }

                    1 -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        // The polls page is a DownloadFragment that gets the id as a String and
                        // the exhibitor name.
                        val fragment = DownloadFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaModerated)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && (qnaEnabled == 0 && pendingPosition == 1)) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 2)
            repeat(2) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }

                    else -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = DownloadFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 1 && qnaEnabled == 0 && pendingPosition == 1) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 3)
            repeat(3) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", ExhibitorProfileFragment::class.java.simpleName)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = ExhibitorActionCallbackFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    1 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = DownloadFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 1 && qnaEnabled == 1 && pendingPosition == 1) {
            val adapter =
                TabPagerAdapter(childFragmentManager, 4)
            repeat(4) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", ExhibitorProfileFragment::class.java.simpleName)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = ExhibitorActionCallbackFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    1 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        val fragment = ExhibitorBoothFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        val fragment = DownloadFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaModerated)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        }

        tabs.setupWithViewPager(fragmentDorteRexViewProfileBinding.content.viewPager)
        tabs.setupWithViewPager(viewPager)
        // For each page, the tab gets a custom view from layout_tab_session_bottomsheet with an
        // icon from tabIcons and a title from tabTitles2. The title is a centred 10 sp
        // circular_std_medium font, and both are tinted in the primary font color. tabIndexMap
        // maps each title to its index for onMessageEvent; entries are only added, so titles from
        // an earlier tab set keep their old index. tabIcons and tabTitles2 need at least count
        // entries, or this throws ArrayIndexOutOfBoundsException.
        viewPager.adapter?.let { adapter ->
            if (adapter.count > 0) {
                repeat(adapter.count) {
                    tabIndexMap[tabTitles2[it]] = it

                    val view = layoutInflater.inflate(R.layout.layout_tab_session_bottomsheet, null)

                    val textView: TextView = view.findViewById(R.id.tvTabTitle)!!
                    val imageView: ImageView = view.findViewById(R.id.ivTabImage)!!
                    imageView.setImageResource(tabIcons[it])

                    val typeface = Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/circular_std_medium.ttf"
                    )
                    textView.text = tabTitles2[it]
                    textView.gravity = Gravity.CENTER
                    textView.typeface = typeface
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    textView.setTextColor(ColorUtils.resolveColor(contextToPass, getString(R.string.PRIMARY_FONT_COLOR)))
                    imageView.setColorFilter(ColorUtils.resolveColor(contextToPass, getString(R.string.PRIMARY_FONT_COLOR)))

                    tabs.getTabAt(it)!!.customView = view
                }
            }
        }

        // The first page is shown after each rebuild.
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    fragmentDorteRexViewProfileBinding.content.btnLiveQuestion.visibility = View.GONE
                } else {
                    fragmentDorteRexViewProfileBinding.content.btnLiveQuestion.visibility = View.GONE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Selecting or reselecting a tab first expands the inner sheet if it is collapsed, then
        // paints that tab in the accent color and hides its notifier. Unselecting a tab paints it
        // back in the primary font color. On collapse, DorteRexSheetCallback repaints every tab in
        // the primary color.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Every tab got a custom view in the loop above, so the cast and the !! hold for
                // the tabs this method built.
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)!!
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)!!
                val notifier: View = view.findViewById(R.id.viewNotifier)!!

                val position = tabs.selectedTabPosition
                textView.text = tabTitles2[position]
                textView.setTextColor(ColorUtils.resolveColor(contextToPass, getString(R.string.ACCENT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(contextToPass, getString(R.string.ACCENT_COLOR)))

                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)!!
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)!!
                val notifier: View = view.findViewById(R.id.viewNotifier)!!

                val position = tabs.selectedTabPosition
                textView.text = tabTitles2[position]
                textView.setTextColor(ColorUtils.resolveColor(contextToPass, getString(R.string.ACCENT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(contextToPass, getString(R.string.ACCENT_COLOR)))

                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)!!
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)!!
                val notifier: View = view.findViewById(R.id.viewNotifier)!!

                // The unselected tab's title is reset from tab.text, which setupWithViewPager
                // filled from the adapter's page titles.
                textView.text = tab.text
                textView.setTextColor(ColorUtils.resolveColor(contextToPass, getString(R.string.PRIMARY_FONT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(contextToPass, getString(R.string.PRIMARY_FONT_COLOR)))

                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Switches the banner area to the Vimeo web view and loads a player address built from the
     * link. The id is the digits of a vimeo.com/<word>/<digits>/embed path, or else of a
     * vimeo.com/<digits>/embed path; with neither, the second piece of the link split on slashes
     * is used. Example: a link ending in vimeo.com/123456/embed gives id 123456 from the second
     * pattern. A link ending in vimeo.com/abc matches neither and splits into https:, an empty
     * piece, the host and abc, so nothing follows the player prefix.
     */
    fun loadVimeoVideo(url: String) {
        fragmentDorteRexViewProfileBinding.bannerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.imageSlider.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.youtubeLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.vimeoProgress.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.vimeoWebView.visibility = View.VISIBLE

        val words = url.split("/")

        if (words.isEmpty()) {
            return
        }

        var videoId = ""
        val matcher: Matcher =
            Pattern.compile(".*(www.)?vimeo.com\\/(\\w+)\\/(\\d+)\\/embed($|\\/)").matcher(url)
        if (matcher.find()) {
            videoId = matcher.group(3)
        }
        // A match on the first pattern goes on to the player URL and autoplay with its id.
        if (videoId.isNotEmpty()) {
            // Only the live-event status URL's host is resolved; nothing is requested or played.
            val statusUrl = "https://vimeo.com/live_event/" + videoId + "/status"
            if (!TextUtils.isEmpty(statusUrl)) {
                val uri = Uri.parse(statusUrl)
                val host = uri?.host
            }
        } else {
            val matcherNumber: Matcher =
                Pattern.compile(".*(www.)?vimeo.com\\/(\\d+)\\/embed($|\\/)").matcher(url)
            if (matcherNumber.find()) {
                videoId = matcherNumber.group(2)
            }
        }

        // The address is the Vimeo player prefix followed by the id or, when there is no id, by
        // that split piece.
        val request: String = if (videoId.isNotEmpty()) {
            "https://player.vimeo.com/video/" + videoId
        } else {
            "https://player.vimeo.com/video/" + words.getOrElse(1) { url }
        }

        // The flag is cleared before playVideo, so one pending request starts playback once. Other
        // loads show the player without starting it.
        if (autoPlayPending) {
            autoPlayPending = false
            playVideo(request)
        } else {
            // Without a pending autoplay, the progress view is hidden and the player loads with
            // JavaScript on but with no autoplay query.
            fragmentDorteRexViewProfileBinding.vimeoProgress.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.vimeoWebView.settings.javaScriptEnabled = true
            fragmentDorteRexViewProfileBinding.vimeoWebView.loadUrl(request)
        }
    }

    /**
     * Shows the files in a vertical list through a BoothCallback adapter. The adapter gets the
     * files list, the host activity and context, the screen name ViewProfileScreen, the do-nothing
     * click handler, a file-selection listener and the exhibitor id as a string.
     */
    fun setupFilesList() {
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.filesRecyclerView.layoutManager =
            LinearLayoutManager(this@ExhibitorProfileFragment.contextToPass, RecyclerView.VERTICAL, false)
        this@ExhibitorProfileFragment.boothRepository = BoothCallback(
            this@ExhibitorProfileFragment.files,
            this.requireActivity(),
            contextToPass,
            "ViewProfileScreen",
            null,
            productFilesClickHandler,
            object : BoothCallback.FileSelectionListener {
                override fun onFileSelected(
                    action: String,
                    filename: String,
                    realFilename: String,
                    position: Int
                ) {
                    // Each selection sends one briefcase request of type FILE for this exhibitor;
                    // the stored filename falls back to realFilename when the given one is empty.
                    val briefcaseRequest = BriefcaseActionRequest()
                    briefcaseRequest.action = action
                    briefcaseRequest.briefcaseType = "FILE"
                    if (filename.isNotEmpty()) {
                        briefcaseRequest.filename = filename
                    } else {
                        briefcaseRequest.filename = realFilename
                    }
                    briefcaseRequest.realFilename = realFilename
                    briefcaseRequest.type = "EXHIBITOR"
                    briefcaseRequest.typeId = this@ExhibitorProfileFragment.exhibitorId.toString()
                    val payload = Payload(briefcaseRequest)
                    val actionRequest = Request(payload)
                    this@ExhibitorProfileFragment.filesActionViewModel.performFileAction(actionRequest)
                    // Only the first selection attaches an empty observer to fileActionResponse
                    // and refreshes its row; that observer is owned by the activity, so it
                    // outlives this dialog. Later selections only send the request.
                    if (!this@ExhibitorProfileFragment.isRequestSent) {
                        this@ExhibitorProfileFragment.isRequestSent = true
                        this@ExhibitorProfileFragment.filesActionViewModel.fileActionResponse.observe(
                            this@ExhibitorProfileFragment.requireActivity()
                        ) { }
                        this@ExhibitorProfileFragment.boothRepository!!.notifyItemChanged(position)
                    }
                }
            },
            this@ExhibitorProfileFragment.exhibitorId.toString()
        )
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.filesRecyclerView.adapter =
            this@ExhibitorProfileFragment.boothRepository
    }

    /**
     * Images scroll horizontally. The adapter gets the images list, the activity under both of its
     * names, the id, and the name, which is empty when there is no profile.
     */
    fun setupImagesList() {
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.imagesRecyclerView.layoutManager =
            LinearLayoutManager(this@ExhibitorProfileFragment.getActivity(), RecyclerView.HORIZONTAL, false)
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.imagesRecyclerView.adapter = ProductImagesAdapter(
            this@ExhibitorProfileFragment.images,
            this.requireActivity(),
            this@ExhibitorProfileFragment.activityToPass,
            this@ExhibitorProfileFragment.exhibitorId,
            this@ExhibitorProfileFragment.exhibitorDetail?.name ?: ""
        )
    }

    /**
     * Videos scroll horizontally; unlike the images list, a missing name is passed as null.
     */
    fun setupVideosList() {
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.videosRecyclerView.layoutManager =
            LinearLayoutManager(this@ExhibitorProfileFragment.getActivity(), RecyclerView.HORIZONTAL, false)
        this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.videosRecyclerView.adapter = ProductVideosAdapter(
            this@ExhibitorProfileFragment.videos,
            this.requireActivity(),
            this@ExhibitorProfileFragment.activityToPass,
            this@ExhibitorProfileFragment.exhibitorDetail?.name,
            this@ExhibitorProfileFragment.exhibitorId
        )
    }

    /**
     * Maps a rating string to the label and the five stars. 0 only sets RATE_US and leaves the
     * stars as they are; 1 to 5 select that many stars from the left and set YOU_RATED_US. Any
     * other text, such as an empty string or 3.5, changes nothing. Example: 3 selects stars one to
     * three and clears four and five.
     */
    fun updateRatingStars(rating: String) {
        when (rating) {
            "0" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.RATE_US)
            }

            "1" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.YOU_RATED_US)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar1.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar2.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar3.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar4.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar5.setImageResource(R.drawable.ic_rating_un_select)
            }

            "2" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.YOU_RATED_US)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar1.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar2.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar3.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar4.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar5.setImageResource(R.drawable.ic_rating_un_select)
            }

            "3" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.YOU_RATED_US)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar1.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar2.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar3.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar4.setImageResource(R.drawable.ic_rating_un_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar5.setImageResource(R.drawable.ic_rating_un_select)
            }

            "4" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.YOU_RATED_US)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar1.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar2.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar3.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar4.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar5.setImageResource(R.drawable.ic_rating_un_select)
            }

            "5" -> {
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.rateUsText.text =
                    getResources().getString(R.string.YOU_RATED_US)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar1.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar2.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar3.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar4.setImageResource(R.drawable.ic_rating_select)
                this@ExhibitorProfileFragment.fragmentDorteRexViewProfileBinding.ratingStar5.setImageResource(R.drawable.ic_rating_select)
            }


        }
    }

    /**
     * Rooms scroll horizontally; RoomsAdapter gets the rooms list and this class's simple name as
     * its source.
     */
    fun setupRoomsList() {
        fragmentDorteRexViewProfileBinding.rvRooms.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvRooms.adapter =
            RoomsAdapter(
                rooms,
                requireActivity(),
                requireContext(),
                ExhibitorProfileFragment::class.java.simpleName
            )
    }

    /**
     * Replaces tabIcons with the given array; a null array throws.
     */
    fun setSelectedColors(selectedColors: IntArray?) {
        tabIcons = selectedColors!!
    }

    /**
     * Turns currentTag into one chip per comma-separated piece, each trimmed: 'AI, Cloud' gives AI
     * and Cloud, and ', x' gives an empty first chip. Colors start from app resources and switch
     * to theme colors when the host BaseActivity reports multi-skin support, and the cast requires
     * such a host. Each chip is a CheckBox with no button drawable, so only its text and
     * background show. Chips are appended to llTags, and earlier ones are not removed.
     */
    fun addTagChips() {
        val tags = currentTag
        val listOfTags: MutableList<String> = java.util.ArrayList()
        for (tag in tags.split(",")) listOfTags.add(tag.trim())
        var primaryColor = ContextCompat.getColor(requireContext(), R.color.appColor)
        var primaryDarkColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        //Update Theme
        if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
            primaryColor = ColorUtils.getPrimaryColor(requireContext())
            primaryDarkColor = ColorUtils.getPrimaryColor(requireContext())
            textColor = ColorUtils.getTextColor(requireContext())
        }
        for (i in 0 until listOfTags.size) {
            val tag = listOfTags[i]
            val radioButton = CheckBox(contextToPass)
            radioButton.id = i + 1
            // StateListDrawable uses the first entry whose states match. The pressed, focused and
            // checked entries therefore come first, and the entry with no states, which matches
            // anything, must be added last.
            val states = StateListDrawable()
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_focused),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_checked),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )

            // Alpha of the default state is scaled by the module; these chips have no module
            var selectedAlpha = Color.alpha(primaryDarkColor) * 175
            if ("" == "ROOM") selectedAlpha *= 255
            if ("" == "RECEPTION") selectedAlpha *= 215
            val selectedColor = Color.argb(selectedAlpha, Color.red(primaryDarkColor), Color.green(primaryDarkColor), Color.blue(primaryDarkColor))
         states.addState(
                intArrayOf(),
                RoundedBackgroundFactory.create(
                    selectedColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            // ColorStateList also takes the first matching row: checked text uses textColor even
            // while pressed, and unchecked text, pressed or not, uses primaryColor.
            val states_text_color = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )

            val colors = intArrayOf(
                textColor,
                primaryColor,
                primaryColor
            )


            val list = android.content.res.ColorStateList(states_text_color, colors)
    radioButton.buttonDrawable = null
            radioButton.text = tag
            radioButton.gravity = Gravity.CENTER
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            radioButton.compoundDrawablePadding = 14
            radioButton.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/circular_std_bold.ttf")
            radioButton.background = states
            radioButton.setTextColor(list)
            // Horizontal padding is _6sdp and the height is _18sdp, with the width wrapping the
            // text.
            val dp = resources.getDimension(R.dimen._6sdp).toInt()
            radioButton.setPadding(dp, 0, dp, 0)

            radioButton.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen._18sdp).toInt()
            )

            fragmentDorteRexViewProfileBinding.llTags.addView(radioButton)


        }
    }

    /**
     * Plays a Youku video by id in wvVideoVimeo. It hides the banner image and the other players,
     * sets a VideoWebViewClient and the full-screen chrome client, enables JavaScript and playback
     * without a user gesture, and turns off cache and zoom. It then loads an HTML page whose
     * iframe points at Youku's embed address for the id.
     */
    fun loadVideo(videoId: String?) {
        fragmentDorteRexViewProfileBinding.imageBanner.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.playerView.visibility = View.GONE

        //Video Loading
        fragmentDorteRexViewProfileBinding.youtubePlayerView.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.webviewProgressVimeo.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.videoVimeoContainer.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webViewClient =
            WelcomeVideoActivity.VideoWebViewClient(
                fragmentDorteRexViewProfileBinding.webviewProgressVimeo,
                fragmentDorteRexViewProfileBinding.wvVideoVimeo
            )

        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.mediaPlaybackRequiresUserGesture = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.setBackgroundColor(resources.getColor(android.R.color.black))
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.pluginState = WebSettings.PluginState.ON
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webChromeClient =
            CustomWebChromeClient(activityToPass)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.javaScriptEnabled = true
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.builtInZoomControls = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setSupportZoom(false)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.loadWithOverviewMode = true
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.useWideViewPort = true

        // TextUtils.htmlEncode escapes the id, so quotes or & in it stay inside the src attribute;
        // a null id becomes the text null.
        val html =
            "<!doctype html><html class=\"no-js\" lang=\"\"><head>    <meta charset=\"utf-8\">    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <meta name=\"description\" content=\"\"><style>body { margin: 0; width:100%%; height:100%%; background-color:#000; }html { width:100%%; height:100%%; background-color:#000; }.container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100%% !important; height: 100%% !important; }</style><script src=\" https://player.youku.com/unifull/js/youku-player.umd.min.js?v=20190416\"></script></head><body><div class=\"video\"><iframe id=\"test\" src=\"https://player.youku.com/embed/${TextUtils.htmlEncode(videoId.toString())}\" frameborder=\"0\"allowfullscreen=\"allowfullscreen\" style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%;\"></iframe></div></body></html>"
        // The Youku site as base URL gives the loaded page that origin.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.loadDataWithBaseURL(
            "https://www.youku.com/",
            html,
            "text/html",
            "utf-8",
            null
        )


        //End Video Loading
    }

    /**
     * Codes 1 and 3 both show the pause icon; 3 also shows progressPlayer, while 1 hides it. Every
     * other code hides progressPlayer and shows the play icon. The visibility checks only skip
     * setting a value the view already has.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        player_state = playbackState
        when (player_state) {
            1 -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )
                )


            }
            3 -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.GONE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.VISIBLE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )
                )

            }
            else -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.GONE
                }
                // change player controller to play bitmap.
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_play
                    )
                )
            }
        }
    }

    /**
     * roomId must be numeric text: 42 sets bannerIndex to 42, while null throws
     * NullPointerException and abc throws NumberFormatException before the snackbar. The snackbar
     * shows the raw id for 3000 ms over rootLayout.
     */
    override fun onRoomIdSelected(roomId: String?) {
        bannerIndex = roomId!!.toInt()
        SnackbarHelper.showSnackbar(
            requireActivity(),
            roomId,
            fragmentDorteRexViewProfileBinding.rootLayout,
            3000
        )
    }

    /**
     * Single dispatcher for every view registered in onCreateView, chosen by view id; ids without
     * a branch do nothing. The link branches check exhibitorDetail and the link before starting an
     * activity, while the analytics calls before those checks run either way.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.llChat) {
            // Opens ExhibitorChatDialog with the team members, the navigation answer and the
            // booth's id, name and category through the host's fragment manager, so activityToPass
            // must be a FragmentActivity. llChat is then disabled, and LoadYoutubePlayerRunnable
            // with code 0 is posted 200 ms later on the main looper.
            ExhibitorChatDialog(
                this.members,
                navigateResponse = this.navigateCallResponse,
                exhibitorId = exhibitorId,
                name = exhibitorDetail?.name.orEmpty(),
                category = exhibitorDetail?.category.orEmpty()
            )
                .show(
                    (activityToPass as FragmentActivity).supportFragmentManager,
                    ExhibitorChatDialog.TAG
                )

            binding.llChat.isEnabled = false
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(LoadYoutubePlayerRunnable(this, 0), 200)
        } else if (view.id == R.id.llCall) {
            val intent = Intent(Intent.ACTION_CALL)
            // ACTION_CALL dials at once, so it needs CALL_PHONE. The tel: URI is the code, a space
            // and the number, for example tel:+1 5550100. Without the permission, it is requested
            // with request code 1, and nothing is dialled on this tap.
            intent.data = Uri.parse("tel:" + exhibitorDetail?.phoneCode + " " + exhibitorDetail?.phone)
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(intent)
            } else {
                requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), 1)
            }
        } else if (view.id == R.id.llEmail) {
            // Logs an EMAIL_ID event for this exhibitor, then offers the apps that handle
            // message/rfc822, with the booth's email as the recipient.
            val bundle = Bundle()
            bundle.putString(
                "ACTION",
                TorritraAnalyticsActionEnum.EMAIL_ID.toString()
            )
            bundle.putString("TYPE", TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
            bundle.putString("TYPE_ID", exhibitorId.toString())
            val props = JSONObject()
            val temp = AnalyticsTracker(10)
            temp.trackEvent(
                activityToPass,
                AnalyticsModeEnum.TORRITRA.toString(),
                "",
                ExhibitorProfileFragment::class.java.simpleName,
                bundle,
                props
            )
            val it = Intent(Intent.ACTION_SEND)
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(exhibitorDetail?.email))
            it.type = "message/rfc822"
            startActivity(Intent.createChooser(it, "Choose an Email client :"))
        } else if (view.id == R.id.llVisitWebsite) {
            trackSocialLink(TorritraSocialAccountsEnum.WEBSITE.toString())
            var uri: Uri? = null
            if (exhibitorDetail != null && exhibitorDetail?.websiteUrl != null && exhibitorDetail?.websiteUrl!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.websiteUrl)
                if (exhibitorDetail?.websiteUrl!!.startsWith("http://") || exhibitorDetail?.websiteUrl!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.websiteUrl)
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.websiteUrl)
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llFacebook) {
            trackSocialLink(TorritraSocialAccountsEnum.FACEBOOK.toString())
            // Facebook and Twitter follow the same rule as the website link.
            var uri: Uri? = null
            if (exhibitorDetail != null && exhibitorDetail?.fbUrl != null && exhibitorDetail?.fbUrl!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.fbUrl)
                if (exhibitorDetail?.fbUrl!!.startsWith("http://") || exhibitorDetail?.fbUrl!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.fbUrl)
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.fbUrl)
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llTwitter) {
            trackSocialLink(TorritraSocialAccountsEnum.TWITTER.toString())
            var uri: Uri? = null
            if (exhibitorDetail != null && exhibitorDetail?.twitterUrl != null && exhibitorDetail?.twitterUrl!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.twitterUrl)
                if (exhibitorDetail?.twitterUrl!!.startsWith("http://") || exhibitorDetail?.twitterUrl!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.twitterUrl)
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.twitterUrl)
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llLinkdin) {
            trackSocialLink(TorritraSocialAccountsEnum.LINKEDIN.toString())
            // LinkedIn and Instagram build the URI before checking the link, but open it only when
            // the link is non-empty.
            var uri = Uri.parse(exhibitorDetail?.linkedUrl.orEmpty())
            if (exhibitorDetail?.linkedUrl.orEmpty().startsWith("http://") || exhibitorDetail?.linkedUrl.orEmpty()
                    .startsWith("https://")
            ) {
                uri = Uri.parse(exhibitorDetail?.linkedUrl)
            } else {
                uri = Uri.parse("http://" + exhibitorDetail?.linkedUrl)
            }
            if (exhibitorDetail != null && exhibitorDetail?.linkedUrl != null && exhibitorDetail?.linkedUrl!!
                    .isNotEmpty()
            ) {
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llInstagram) {
            trackSocialLink(TorritraSocialAccountsEnum.INSTAGRAM.toString())
            var uri = Uri.parse(exhibitorDetail?.instagramUrl.orEmpty())
            if (exhibitorDetail?.instagramUrl.orEmpty().startsWith("http://") || exhibitorDetail?.instagramUrl.orEmpty()
                    .startsWith("https://")) {
                uri = Uri.parse(exhibitorDetail?.instagramUrl)
            } else {
                uri = Uri.parse("http://" + exhibitorDetail?.instagramUrl)
            }
            if (exhibitorDetail != null && exhibitorDetail?.instagramUrl != null && exhibitorDetail?.instagramUrl!!.isNotEmpty()) {
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llWhatsApp) {
            trackSocialLink(TorritraSocialAccountsEnum.WHATSAPP.toString())
            // When the WhatsApp package is installed, the send link with phone= and the number is
            // aimed at that package and started only if it resolves, with any exception printed.
            // Otherwise, the same link opens in whatever app handles it.
            if (exhibitorDetail != null && exhibitorDetail?.whatsappNo != null && exhibitorDetail?.whatsappNo!!.isNotEmpty()) {
                val packageManager: PackageManager = contextToPass.packageManager
                var app_installed = false
                try {
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    app_installed = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // WhatsApp is not installed
                }
                if (app_installed) {
                    val context: Context = contextToPass
                    val whatsAppContact = exhibitorDetail?.whatsappNo ?: ""
                    val contextPackageManager: PackageManager = context.packageManager
                    val intent = Intent(Intent.ACTION_VIEW)
                    try {
                        val url = "https://api.whatsapp.com/send?phone=$whatsAppContact"
                        intent.setPackage("com.whatsapp")
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(contextPackageManager) != null) {
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val whatsApp =
                        "https://api.whatsapp.com/send?phone=" + exhibitorDetail?.whatsappNo
                    val c = Intent(Intent.ACTION_VIEW)
                    c.data = Uri.parse(whatsApp)
                    startActivity(c)
                }
            }
        } else if (view.id == R.id.tvCtaLabel) {
            val bundle = Bundle()
            bundle.putString("ACTION", TorritraAnalyticsActionEnum.CTA_CLICK.toString())
            bundle.putString("TYPE", TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
            bundle.putString("TYPE_ID", exhibitorId.toString())
            val props = JSONObject()
            val temp = AnalyticsTracker(10)
            temp.trackEvent(
                activityToPass,
                AnalyticsModeEnum.TORRITRA.toString(),
                "",
                ExhibitorProfileFragment::class.java.simpleName,
                bundle,
                props
            )
            if (!exhibitorDetail?.ctaLink.isNullOrEmpty()) {
                if (!exhibitorDetail?.ctaLink!!.startsWith("http://") && !exhibitorDetail?.ctaLink!!
                        .startsWith("https://")
                ) {
                    exhibitorDetail?.ctaLink = "http://" + exhibitorDetail?.ctaLink
                }
                val it = Intent(Intent.ACTION_VIEW)
                it.data = Uri.parse(exhibitorDetail?.ctaLink)
                startActivity(it)
            }
        } else if (view.id == R.id.llBack) {
            dismiss()
        } else if (view.id == R.id.llBookMark) {
            val bundle1 = Bundle()
            val props2 = JSONObject()
            props2.put("source", "booth")
            props2.put("booth id", exhibitorId)
            props2.put("booth name", exhibitorDetail?.name)
            props2.put("booth type", exhibitorDetail?.category)
            val temp2 = AnalyticsTracker(10)
            temp2.trackEvent(requireActivity(),
                AnalyticsModeEnum.AMPLITUDE.toString(),
                "bookmark booth",
                ExhibitorProfileFragment::class.java.simpleName,
                bundle1,
                props2)
            // isBookmark is flipped locally before the request goes out, and llBookMark is
            // disabled; the answer observers of addBookmark and removeBookmark receive the result.
            // isBookmark must be non-null here.
            isLoading = false
            binding.llBookMark.isEnabled = false
            if (!exhibitorDetail?.isBookmark!!) {
                exhibitorDetail?.isBookmark = true
                addBookmark()
            } else {
                exhibitorDetail?.isBookmark = false
                removeBookmark()
            }
        } else if (view.id == R.id.ivRatingOne) {
            // Each star sets offset to its count, paints that many stars at once and sends the
            // rating.
            this.offset = 1
            binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingThree.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
            submitRating()
        } else if (view.id == R.id.ivRatingTwo) {
            this.offset = 2
            binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingThree.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
            submitRating()
        } else if (view.id == R.id.ivRatingThree) {
            this.offset = 3
            binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
            binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
            submitRating()
        } else if (view.id == R.id.ivRatingFour) {
            this.offset = 4
            binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingFour.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
            submitRating()
        } else if (view.id == R.id.ivRatingFive) {
            this.offset = 5
            binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingFour.setImageResource(R.drawable.ic_rating_select)
            binding.ivRatingFive.setImageResource(R.drawable.ic_rating_select)
            submitRating()
        } else if (view.id == R.id.overlayWebView) {
            // The overlay toggles the info panel only while isExpanded is true.
            if (isExpanded) {
                toggleInfoPanel()
            }
        } else if (view.id == R.id.play) {
            if (!isExpanded) {
                return
            }

            val bundleAmp = Bundle()
            val propAmp = JSONObject()
            propAmp.put("section", "booth")
            propAmp.put("booth id", exhibitorId)
            propAmp.put("booth name", exhibitorDetail?.name)
            val temAmp = AnalyticsTracker(10)
            temAmp.trackEvent(
                requireActivity(),
                AnalyticsModeEnum.AMPLITUDE.toString(),
                "watch video",
                ExhibitorProfileFragment::class.java.simpleName,
                bundleAmp,
                propAmp
            )

            // When lastVisibleItem is 1, the page's player is paused and the info panel slides in
            // if it is hidden. Otherwise the player is told to play and the panel toggles. Both go
            // through javascript: calls, so the page in webView must define play and pause.
            if (lastVisibleItem == 1) {
                binding.webView.loadUrl("javascript:pause();")
                if (binding.infoPanel.visibility == View.GONE) {
                    binding.infoPanel.startAnimation(slideInAnimation)
                    binding.infoPanel.visibility = View.VISIBLE
                }
            } else {
                binding.webView.loadUrl("javascript:play();")
                toggleInfoPanel()
            }
        } else if (view.id == R.id.llShareDetails) {
            val title = resources.getString(
                R.string.CONNECT_WITH,
                exhibitorDetail?.name
            )
            val message = resources.getString(
                R.string.YOUR_CONTACT_INFORMATION_WILL_BE_SHARED_WITH,
                exhibitorDetail?.name
            )
            val yes = resources.getString(R.string.CONFIRM)
            val no = resources.getString(R.string.CANCEL)
            // The listener is set right after show. DialogFragment.show commits its transaction
            // later, so the listener is in place before the user can answer.
            val confirmDialog = ConfirmDialog(title, message, yes, no)
            confirmDialog.show(requireActivity().supportFragmentManager, ConfirmDialog.TAG)
            confirmDialog.listener = object : ConfirmListener {
                override fun onConfirm() {
                    val bundle1 = Bundle()
                    val props2 = JSONObject()
                    props2.put("source", "booth")
                    props2.put("booth id", exhibitorId)
                    props2.put("booth name", exhibitorDetail?.name)
                    props2.put("booth type", exhibitorDetail?.category)
                    val temp2 = AnalyticsTracker(10)
                    temp2.trackEvent(requireActivity(),
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "click share your details",
                        ExhibitorProfileFragment::class.java.simpleName,
                        bundle1,
                        props2)
                    // Confirming sends a share request carrying only the exhibitor id through
                    // centralViewModel, with a progress dialog shown first.
                    val request = ExhibitorListRequest()
                    request.exhibitorId = exhibitorId
                    val payload = Payload(request)
                    val shareRequest = Request(payload)
                    val viewModel = centralViewModel
                    NetworkUtils.showProgressDialog(requireContext())
                    viewModel.shareContactDetails(shareRequest)
                    // isBookmarked guards this observer, so updateResponse is observed once no
                    // matter how many times the user confirms. The observer is tied to the
                    // view's lifecycle and is removed when the view is destroyed.
                    if (!isBookmarked) {
                        isBookmarked = true
                        centralViewModel.updateResponse.observe(viewLifecycleOwner,
                            RatingResponseObserver(this@ExhibitorProfileFragment, 3)
                        )
                        // The answer ends the spinner shown above; ErrorObserver ends it on an error.
                        centralViewModel.updateResponse.observe(viewLifecycleOwner) { NetworkUtils.dismissProgressDialog() }
                    }
                    // detailObserverAttached keeps ErrorObserver with code 2 on
                    // centralViewModel.error to a single instance for the view.
                    if (!detailObserverAttached) {
                        detailObserverAttached = true
                        centralViewModel.error.observe(
                            viewLifecycleOwner,
                            ErrorObserver(this@ExhibitorProfileFragment, 2)
                        )
                    }
                }

                override fun onCancel() {
                    //Do nothing
                }
            }
        } else if (view.id == R.id.profileLayout) {
            // Tapping the profile collapses an expanded inner sheet, and DorteRexSheetCallback
            // then resets the tab colors.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * The percentage is progressPercent × 100 / totalPercent after SnackbarHelper.toNumberText:
     * progress 30 of total 120 gives 3000 / 120 = 25. A total of 0 gives infinity, or NaN for 0 of
     * 0, which toInt turns into Int.MAX_VALUE or 0. A null argument throws.
     */
    override fun updateProgress(totalPercent: String?, progressPercent: String?) {
        val totalVal = SnackbarHelper.toNumberText(progressPercent!!).toFloat() * 100
        val pPercentage = totalVal / (SnackbarHelper.toNumberText(totalPercent!!).toFloat())
        fragmentDorteRexViewProfileBinding.progressBar.progress = pPercentage.toInt()
    }

    // Shows the notifier on the event's tab unless that tab is already shown in the expanded sheet.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: ProfileMessageEvent?) {
        // Events without a source, or whose source is not a tab title in tabIndexMap, are ignored.
        // The dot is a fully rounded shape with the _500sdp radius in the accent color. Example: a
        // message from the Q&A tab while the live chat page shows gets a dot on Q&A. The same
        // message also gets a dot with Q&A open, if the sheet is collapsed.
        if (messageEvent != null && !messageEvent.from.isNullOrEmpty()) {
            val from = messageEvent.from
            if (!tabIndexMap.isNullOrEmpty()) {
                val index = tabIndexMap[from]
                if (index != null && index != -1 && (fragmentDorteRexViewProfileBinding.profileTabs.viewPager.currentItem != index || bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    val tab = fragmentDorteRexViewProfileBinding.profileTabs.tabLayout.getTabAt(index)
                    val view = tab?.customView?.findViewById<View>(R.id.viewNotifier)
                    view?.background =
                        RoundedBackgroundFactory.create(
                            ColorUtils.getColorValue(contextToPass, getString(R.string.ACCENT_COLOR)),
                            resources.getDimension(
                                R.dimen._500sdp
                            ),
                            0,
                            ColorUtils.getColorValue(contextToPass, getString(R.string.ACCENT_COLOR)),
                            1
                        )
                    view?.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is already set when onAttach runs, so requireActivity works here; both fields
        // must be set before onCreateView reads them.
        activityToPass = requireActivity()
        contextToPass = context
    }

    /** Plays a Vimeo player URL in the booth's Vimeo web view. */
    fun playVideo(url: String) {
        // JavaScript is enabled before loading so the player page can run, and autoplay=1 is added
        // as the query of the given address.
        fragmentDorteRexViewProfileBinding.vimeoProgress.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.vimeoWebView.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.vimeoWebView.settings.javaScriptEnabled = true
        fragmentDorteRexViewProfileBinding.vimeoWebView.loadUrl("$url?autoplay=1")
    }

    /** Shows the player's controls when hidden, hides them when shown. */
    fun toggleInfoPanel() {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden and becomes VISIBLE.
        val panel = fragmentDorteRexViewProfileBinding.infoPanel
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Counts a click on one of the booth's social links (the account's name). */
    fun trackSocialLink(account: String) {
        // The account name goes into the event's properties along with the exhibitor type, the id
        // and the SOCIAL_LINK action; the event name is empty and the bundle is new.
        val props = JSONObject()
        props.put("type", TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
        props.put("typeId", exhibitorId)
        props.put("action", TorritraAnalyticsActionEnum.SOCIAL_LINK.toString())
        props.put("socialAccount", account)
        AnalyticsTracker(10).trackEvent(
            activityToPass,
            AnalyticsModeEnum.TORRITRA.toString(),
            "",
            ExhibitorProfileFragment::class.java.simpleName,
            Bundle(),
            props
        )
    }

    /** Bookmarks this booth; RatingResponseObserver 2 shows the answer. */
    fun addBookmark() {
        // Sends the request with the current network state, then replaces the activity's observers
        // on bookmarkResponse with one new observer. removeObservers(activity) drops every
        // observer that activity owns on this LiveData, so repeated taps leave just one. Because
        // the activity owns it, that observer outlives this dialog.
        val request = ExhibitorListRequest()
        request.moduleId = exhibitorId.toString()
        request.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
        addBookmarkViewModel.loadBookmarks(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
        addBookmarkViewModel.bookmarkResponse.removeObservers(requireActivity())
        addBookmarkViewModel.bookmarkResponse.observe(requireActivity(), RatingResponseObserver(this, 2))
    }

    /** Removes this booth's bookmark; BookmarkResponseObserver 0 shows the answer. */
    fun removeBookmark() {
        // Same pattern as addBookmark, applied to removeBookmarkResponse.
        val request = ExhibitorListRequest()
        request.moduleId = exhibitorId.toString()
        request.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
        removeBookmarkViewModel.removeBookmarks(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
        removeBookmarkViewModel.removeBookmarkResponse.removeObservers(requireActivity())
        removeBookmarkViewModel.removeBookmarkResponse.observe(requireActivity(), BookmarkResponseObserver(this, 0))
    }

    /** Sends the chosen star count (offset, 1 to 5); RatingResponseObserver 1 shows the answer. */
    fun submitRating() {
        // offset is 1 to 5, from the last star tapped; the request rates this exhibitor under the
        // EXHIBITOR_CAPS type.
        val request = ExhibitorListRequest()
        request.rating = offset
        request.type = resources.getString(R.string.EXHIBITOR_CAPS)
        request.typeId = exhibitorId.toString()
        ratingViewModel.loadRatings(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
        ratingViewModel.ratingResponse.removeObservers(requireActivity())
        ratingViewModel.ratingResponse.observe(requireActivity(), RatingResponseObserver(this, 1))
    }

    /** The bookmark callback under the name a bookmarks list sets it by (the same as [profileCallback]). */
    var optionsItemClickListener: LanguageCallback?
        get() = profileCallback
        set(value) {
            profileCallback = value
        }

    companion object {
        @JvmField
        val instance: ExhibitorProfileFragment? = null

        /** The profile answer handed on by RatingResponseObserver (code 0) to [fragment]. */
        @JvmStatic
        fun handleExhibitorResponse(fragment: ExhibitorProfileFragment, response: CommonResponse<*>?) =
            fragment.handleExhibitorResponse(response)
        /**
         * The simple class name, the same text the chat and action pages receive as camefrom.
         */
        @JvmField
        val TAG: String = ExhibitorProfileFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(exhibitorId: Int): ExhibitorProfileFragment {
            // exhibitorId is set on the instance, while the arguments stay an empty Bundle.
            val fragment = ExhibitorProfileFragment()
            fragment.exhibitorId = exhibitorId
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
