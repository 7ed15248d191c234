/*
 * Shows one exhibitor booth's profile in a bottom sheet: a Vimeo player in a web view, an info
 * panel over the video preview that hides itself on a timer, bookmark add and remove, booth
 * rating, and analytics events. View models are made lazily through a ViewModelProvider on this
 * fragment and read through typed getters. Each network action builds an ExhibitorListRequest,
 * wraps it in Payload and Request, passes it with the current network state to its view model,
 * puts a single LoadingObserver on the response LiveData, and adds an Rx subscription to the
 * shared disposables, which onDestroy clears. The binding, activityToPass, handler and
 * hideRunnable must be set before playVideo, toggleInfoPanel, onClick or trackSocialLink run, or
 * the lateinit reads and !! casts throw.
 */
package app.dorterex

import app.contest.ui.LoadingObserver
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.webkit.WebSettings
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import binding.FragmentVirtualBoothViewProfileBinding as FragmentDorteRexViewProfileBinding
import listeners.ExhibitorActionListener
import app.timezone.BoothCallback
import web.FullscreenWebChromeClient
import web.ProgressWebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog as a_2
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsActionEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsTypeEnum
import com.torritra.analytics.AnalyticsTracker
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import com.torritra.utils.LazyViewModel
import network.NetworkUtils
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import org.json.JSONObject
import androidx.lifecycle.ViewModelProvider
import app.util.SnackbarHelper

/**
 * Handles taps itself through onClick and takes room picks through ExhibitorActionListener, both
 * against the booth named by exhibitorId.
 */
class DorteRexViewProfileBottomSheetFragment : HiltBoothProfileSheet(), View.OnClickListener,
    ExhibitorActionListener {

    /**
     * Read by playVideo, toggleInfoPanel, onClick and onRoomIdSelected; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentDorteRexViewProfileBinding
    /**
     * Hosts the FullscreenWebChromeClient in playVideo and is the analytics context in
     * trackSocialLink.
     */
    lateinit var activityToPass: Activity

    /**
     * Null until loaded; its name and category then go to analytics as null, and a null detail
     * counts as not bookmarked in onClick, so a tap adds a bookmark.
     */
    var exhibitorDetail: ExhibitorDetailResponse? = null
    /**
     * toggleInfoPanel forces handler and hideRunnable with !!, so both must be assigned before the
     * first tap on the video preview.
     */
    var handler: Handler? = null
    var hideRunnable: Runnable? = null
    /**
     * slideInAnimation plays when the info panel is shown, animation when it is hidden.
     */
    var slideInAnimation: Animation? = null
    var animation: Animation? = null

    /**
     * Stays 0 until newInstance sets it; sent as a string in bookmark and rating requests, e.g. 42
     * becomes "42".
     */
    var exhibitorId: Int = 0
    /**
     * Yields the ExhibitorProfileViewModel, read through getProfileViewModel.
     */
    private val eventBus: LazyViewModel =
        lazyViewModel { hiltExhibitorProfileViewModel() }

    private val addBookmarkViewModel: LazyViewModel =
        lazyViewModel { hiltExhibitorAddBookMarkViewModel() }

    private val bookmarkRemoveViewModel: LazyViewModel =
        lazyViewModel { hiltExhibitorRemoveBookMarkViewModel() }

    private val ratingViewModel: LazyViewModel =
        lazyViewModel { hiltExhibitorRatingViewModel() }

    private val teamMemberViewModel: LazyViewModel =
        lazyViewModel { hiltExhibitorTeamMemberViewModel() }

    private val filesActionViewModel: LazyViewModel =
        lazyViewModel { hiltFilesActionViewModel() }

    private val centralViewModel: LazyViewModel =
        lazyViewModel { hiltCentralViewModel() }


    /**
     * Gets one subscription on every addBookmark, removeBookmark and submitRating call; none is
     * disposed until onDestroy clears them all.
     */
    val disposables = CompositeDisposable()

    val typedValue = TypedValue()

    lateinit var contextToPass: Context

    var tabCount = 0
    var lastTabPosition: Int = 0
    var tabTitles: ArrayList<String>? = null


    var videos: ArrayList<ProductVideoModel>? = null
    var images: ArrayList<ProductImagesModel>? = null
    var files: ArrayList<ProductFilesModel>? = null
    /**
     * When true, bookmark requests use the attendee module type with filterQuery as the id; when
     * false, the exhibitor module type with exhibitorId.
     */
    var isLoading = false
    var filterQuery: String? = null
    var pendingPosition: Int = 0

    var bottomSheet: a_2? = null

    /**
     * Pages come from mFragmentList while the count comes from pageCount, so pageCount must not
     * exceed the list size or the size of the outer tabTitles2, or getItem and getPageTitle throw.
     * A null FragmentManager throws at the fm!! cast.
     */
    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(fm: FragmentManager?, pageCount: Int) :
        FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val mFragmentList: ArrayList<Fragment> = ArrayList()
        var pageCount: Int = 0

        init {
            this.pageCount = pageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles2[position]
        }

        /**
         * Left empty, so saved pager state is ignored on restore.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return pageCount
        }
    }


    /**
     * Get ExhibitorAddBookMarkViewModel
     * @return ExhibitorAddBookMarkViewModel
     */
    fun getAddBookmarkViewModel(): ExhibitorAddBookMarkViewModel {
        // value builds the view model on first read through its provider below; the unchecked cast
        // holds because each provider returns the class this getter names.
        return addBookmarkViewModel.value as ExhibitorAddBookMarkViewModel
    }

    /**
     * Get ExhibitorRemoveBookMarkViewModel
     * @return ExhibitorRemoveBookMarkViewModel
     */
    fun getRemoveBookmarkViewModel(): ExhibitorRemoveBookMarkViewModel {
        return bookmarkRemoveViewModel.value as ExhibitorRemoveBookMarkViewModel
    }

    /**
     * Get ExhibitorProfileViewModel
     * @return ExhibitorProfileViewModel
     */
    fun getProfileViewModel(): ExhibitorProfileViewModel {
        return eventBus.value as ExhibitorProfileViewModel
    }

    /**
     * Get WeldeTecViewModel
     * @return WeldeTecViewModel
     */
    fun getCentralViewModel(): WeldeTecViewModel {
        return centralViewModel.value as WeldeTecViewModel
    }

    /**
     * Get ExhibitorRatingViewModel
     * @return ExhibitorRatingViewModel
     */
    fun getRatingViewModel(): ExhibitorRatingViewModel {
        return ratingViewModel.value as ExhibitorRatingViewModel
    }

    /**
     * Get ExhibitorTeamMemberViewModel
     * @return ExhibitorTeamMemberViewModel
     */
    fun getTeamMemberViewModel(): ExhibitorTeamMemberViewModel {
        return teamMemberViewModel.value as ExhibitorTeamMemberViewModel
    }

    /**
     * Sent as the rating value in submitRating, both in the analytics event and in the request.
     */
    var scrollOffset: Int = 0

    /**
     * Get FilesActionViewModel
     * @return FilesActionViewModel
     */
    fun getFilesActionViewModel(): FilesActionViewModel {
        return filesActionViewModel.value as FilesActionViewModel
    }

    var dimView = 0

    /**
     *Store BottomSheetBehavior
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    var sheetState = 0
    var boothRepository: BoothCallback? = null


    /**
     * Cleared when playVideo starts loading the player.
     */
    var autoPlayPending = false

    /**
     * Loads the Vimeo player for the given video URL into the web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun playVideo(vimeoUrl: String) {

        // Views and the WebView are touched on the main thread; when the fragment has no activity
        // the whole block is skipped.
        activity?.runOnUiThread {


            autoPlayPending = false

            // Hides the preview so the web view shows the player.
            fragmentDorteRexViewProfileBinding.videoPreview.visibility = View.GONE

            val params = Bundle()
            val extras = JSONObject()
            extras.put("section", "booth")
            extras.put("booth id", exhibitorId)
            extras.put("booth name", exhibitorDetail?.name)
            // The Amplitude event carries section, booth id and booth name in the JSON; the Bundle
            // stays empty.
            AnalyticsTracker(10).trackEvent(
                context = requireActivity(),
                mode = AnalyticsModeEnum.AMPLITUDE.toString(),
                event = "watch video",
                currentFragment = DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                params = params,
                json = extras
            )

            val progressBar: ProgressBar = fragmentDorteRexViewProfileBinding.progressBar
            // Links the progress bar to the web view's page loading.
            val progressClient: ProgressWebViewClient = fragmentDorteRexViewProfileBinding.webView.let { wb ->
                ProgressWebViewClient(progressBar, wb)
            }
            fragmentDorteRexViewProfileBinding.progressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_IN
            )

            fragmentDorteRexViewProfileBinding.webView.webViewClient = progressClient
            // Lets playback start without a tap, which the autoplay query below needs.
            fragmentDorteRexViewProfileBinding.webView.settings.mediaPlaybackRequiresUserGesture = false
            fragmentDorteRexViewProfileBinding.webView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.black)
            )

            fragmentDorteRexViewProfileBinding.webView.webChromeClient =
                FullscreenWebChromeClient(activityToPass)
            // Needed for the Vimeo player.js script that the page loads.
            fragmentDorteRexViewProfileBinding.webView.settings.javaScriptEnabled = true
            fragmentDorteRexViewProfileBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            fragmentDorteRexViewProfileBinding.webView.settings.builtInZoomControls = false
            fragmentDorteRexViewProfileBinding.webView.settings.setSupportZoom(false)
            fragmentDorteRexViewProfileBinding.webView.settings.loadWithOverviewMode = true
            fragmentDorteRexViewProfileBinding.webView.settings.useWideViewPort = true

            // Put into the iframe URL as autoplay=1.
            val bottom: Int = 1


            val mime = "text/html"
            val encoding = "utf-8"

            // The URL is HTML-escaped before going into the src attribute, so an & in it becomes
            // &amp;. The 56.25% bottom padding is 9/16, which keeps the player box at 16:9 for any
            // width.
            val iframe =
                "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/><meta charset=\"utf-8\"/><meta name=\"viewport\"" +
                        "content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width\"/>" +
                        "<style>body { margin: 0; width:100%%; height:100%%; background-color:#000; }" +
                        "html { width:100%%; height:100%%; background-color:#000; }.container iframe, .container object, .container embed " +
                        "{ position: absolute;top: 0; left: 0; width: 100%% !important; height: 100%% !important; }</style></head>" +
                        "<body>" +
                        "<script src=\"https://player.vimeo.com/api/player.js\"></script>" +
                        "<style>.embed-container {position: relative;padding-bottom: 56.25%;height: 0;overflow: hidden;max-width: 100%;}" +
                        ".embed-container iframe, .embed-container object, .embed-container embed " +
                        "{position: absolute;top: 0;left: 0;width: 100%;height: 100%;}</style>" +
                        "<div class=\"embed-container\">" +
                        "<iframe title=\"vimeo\" width=\"100%\" height=\"100%\" " +
                        "src=\"${TextUtils.htmlEncode(vimeoUrl)}" +
                        "?autoplay=${bottom}\"" +
                        "frameBorder=\"0\" allowfullscreen=\"allowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" " +
                        "msallowfullscreen=\"msallowfullscreen\" oallowfullscreen=\"oallowfullscreen\" " +
                        "webkitallowfullscreen=\"webkitallowfullscreen\"></iframe></iframe></div>" +
                        "</body></html>"


            // The base URL gives the inline page a Vimeo origin; no history URL is set.
            fragmentDorteRexViewProfileBinding.webView.loadDataWithBaseURL(
                "https://www.vimeo.com",
                iframe,
                mime,
                encoding,
                null
            )

        }
    }


    /**
     * Toggle Additional Info
     */
    fun toggleInfoPanel() {
        // Cancel any pending hide events
        handler!!.removeCallbacks(hideRunnable!!)

        // Only VISIBLE and GONE are handled; an INVISIBLE panel is left as it is.
        when (fragmentDorteRexViewProfileBinding.infoPanel.visibility) {
            View.VISIBLE -> {
                // Hide the layout
                fragmentDorteRexViewProfileBinding.infoPanel.visibility = View.GONE
                // The panel is set to GONE before its hide animation starts.
                fragmentDorteRexViewProfileBinding.infoPanel.startAnimation(animation)

            }

            View.GONE -> {
                // Show the layout
                fragmentDorteRexViewProfileBinding.infoPanel.startAnimation(slideInAnimation)
                fragmentDorteRexViewProfileBinding.infoPanel.visibility = View.VISIBLE


                // Schedule automatic hiding after 3 seconds
                handler!!.postDelayed(hideRunnable!!, 3000)
            }

        }

    }


    /**
     * Method Used To Add Exhibitor Bookmark
     */
    fun addBookmark() {
        // addBookmark and removeBookmark build the same request and differ only in view model,
        // LoadingObserver code and Rx subscriber.
        val getExhibitorsListBody = ExhibitorListRequest()

        // In attendee mode filterQuery may be null and is sent as the id unchanged.
        if (isLoading) {
            getExhibitorsListBody.moduleId = filterQuery
            getExhibitorsListBody.moduleType = resources.getString(R.string.ATTENDEE_CAPS)
        } else {
            getExhibitorsListBody.moduleId = exhibitorId.toString()
            getExhibitorsListBody.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
        }

        val payload = Payload(request = getExhibitorsListBody)

        val getExhibitorsList = Request(
            payload = payload
        )


        // The current network availability is passed along with the request.
        getAddBookmarkViewModel().loadBookmarks(
            NetworkUtils.isNetworkAvailable(requireContext()), getExhibitorsList
        )

        // Removes every observer this fragment put on bookmarkResponse, so repeated taps leave
        // exactly one.
        getAddBookmarkViewModel().bookmarkResponse.removeObservers(this)

        // Code 2 ties this observer to the add action; the Rx subscriber below gets the same code.
        getAddBookmarkViewModel().bookmarkResponse.observe(this,
            LoadingObserver(
                this,
                2
            )
        )

        // hide() exposes the events only as an Observable; unlike the LiveData observer above,
        // earlier subscriptions are not removed, so each call adds one more subscriber until
        // onDestroy.
        disposables += getAddBookmarkViewModel().bookmarkEvents.hide()
            .subscribe(DeferredLayoutRunnable(this, 2))
    }

    /**
     * Method Used For Remove Exhibitor Bookmark
     */
    fun removeBookmark() {
        val getExhibitorsListBody = ExhibitorListRequest()
        // Same attendee or exhibitor choice as in addBookmark.
        if (isLoading) {
            getExhibitorsListBody.moduleId = filterQuery
            getExhibitorsListBody.moduleType = resources.getString(R.string.ATTENDEE_CAPS)
        } else {
            getExhibitorsListBody.moduleId = exhibitorId.toString()
            getExhibitorsListBody.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
        }

        val payload = Payload(request = getExhibitorsListBody)

        val getExhibitorsList = Request(
            payload = payload
        )

        getRemoveBookmarkViewModel().removeBookmarks(
            NetworkUtils.isNetworkAvailable(requireContext()), getExhibitorsList
        )

        getRemoveBookmarkViewModel().removeBookmarkResponse.removeObservers(this)

        // Code 0 marks the remove action, matching the ControlVisibilityAnimator code below.
        getRemoveBookmarkViewModel().removeBookmarkResponse.observe(this,
            LoadingObserver(
                this,
                0
            )
        )

        disposables += getRemoveBookmarkViewModel().removeBookmarkEvents.hide()
            .subscribe(ControlVisibilityAnimator(this, 0))
    }

    /**
     * Submit rating function
     */
    fun submitRating() {
        val params = Bundle()
        val extras = JSONObject()
        extras.put("source", "booth")
        extras.put("booth id", exhibitorId)
        extras.put("booth name", exhibitorDetail?.name)
        extras.put("booth type", exhibitorDetail?.category)
        // scrollOffset is the rating, e.g. 4 sends rating 4 here and in the request below.
        extras.put("rating", scrollOffset)

        AnalyticsTracker(10).trackEvent(
            context = requireActivity(),
            mode = AnalyticsModeEnum.AMPLITUDE.toString(),
            event = "rate booth",
            currentFragment = DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
            params = params,
            json = extras
        )

        val exhibitorListBody =
            ExhibitorListRequest()

        exhibitorListBody.rating = scrollOffset
        // Ratings always go out with the exhibitor type and exhibitorId as the type id.
        exhibitorListBody.type = resources.getString(R.string.EXHIBITOR_CAPS)
        exhibitorListBody.typeId = exhibitorId.toString()

        val payload = Payload(request = exhibitorListBody)

        val getExhibitorsList = Request(
            payload = payload
        )

        getRatingViewModel().loadRatings(
            NetworkUtils.isNetworkAvailable(requireContext()),
            getExhibitorsList
        )

        getRatingViewModel().ratingResponse.removeObservers(this)

        // Code 1 marks the rating action, matching the DeferredLayoutRunnable code below.
        getRatingViewModel().ratingResponse.observe(
            this,
            LoadingObserver(
                this,
                1
            )
        )

        disposables += getRatingViewModel().ratingEvents.hide()
            .subscribe(DeferredLayoutRunnable(this, 1))
    }

    /**
     * Sends a social-link click event to Torritra analytics with the exhibitor id and the account
     * clicked. activityToPass must be set first, or the lateinit access throws.
     */
    fun trackSocialLink(socialLink: String) {
        val params = Bundle().apply {
            putString("ACTION", TorritraAnalyticsActionEnum.SOCIAL_LINK.toString())
            putString("TYPE", TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
            putString("TYPE_ID", exhibitorId.toString())
            putString("SOCIAL_ACCOUNT", socialLink)
        }

        // In Torritra mode the data travels in the Bundle keys, and the JSON object stays empty.
        AnalyticsTracker(10).trackEvent(
            context = activityToPass,
            mode = AnalyticsModeEnum.TORRITRA.toString(),
            event = "",
            currentFragment = DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
            params = params,
            json = JSONObject()
        )
    }

    /** The tab titles by page, which the pager's titles come from; set with the tabs. */
    var tabTitles2: Array<String> = arrayOf()

    /** The view model [provider] gives, made on first use (after the sheet is attached). */
    private fun lazyViewModel(provider: () -> Any): LazyViewModel = LazyViewModel(provider)

    /**
     * Scoped to this fragment with its default factory, so every call returns the same instance
     * for a given class while the fragment's store lives.
     */
    private fun viewModelProvider(): ViewModelProvider = ViewModelProvider(this, defaultViewModelProviderFactory)

    private fun hiltExhibitorProfileViewModel(): Any = viewModelProvider().get(ExhibitorProfileViewModel::class.java)

    private fun hiltExhibitorAddBookMarkViewModel(): Any = viewModelProvider().get(ExhibitorAddBookMarkViewModel::class.java)

    private fun hiltExhibitorRemoveBookMarkViewModel(): Any = viewModelProvider().get(ExhibitorRemoveBookMarkViewModel::class.java)

    private fun hiltExhibitorRatingViewModel(): Any = viewModelProvider().get(ExhibitorRatingViewModel::class.java)

    private fun hiltExhibitorTeamMemberViewModel(): Any = viewModelProvider().get(ExhibitorTeamMemberViewModel::class.java)

    private fun hiltFilesActionViewModel(): Any = viewModelProvider().get(FilesActionViewModel::class.java)

    private fun hiltCentralViewModel(): Any = viewModelProvider().get(WeldeTecViewModel::class.java)

    /**
     * A tap on the bookmark button adds the booth to the bookmarks, or takes it out when it is
     * there (the button waits for the answer); a tap on the video preview shows or hides the
     * booth's details over it.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.llBookMark -> {
                // Disabled to block a second request while one is running; nothing in this method
                // enables it again.
                fragmentDorteRexViewProfileBinding.bookmarkContainer.isEnabled = false
                // The current bookmark flag picks the call: true removes, false or unknown adds.
                if (exhibitorDetail?.isBookmark == true) removeBookmark() else addBookmark()
            }
            R.id.videoPreview -> toggleInfoPanel()
        }
    }

    /** A room of the booth picked: as the booth profile does, the room's id shows on the sheet. */
    override fun onRoomIdSelected(roomId: String?) {
        // A null or empty room id shows no snackbar.
        if (roomId.isNullOrEmpty()) return
        // Shows the id for 3000 ms on the sheet's root layout.
        SnackbarHelper.showSnackbar(requireActivity(), roomId, fragmentDorteRexViewProfileBinding.rootLayout, 3000)
    }

    override fun onDestroy() {
        // Disposes every Rx subscription the bookmark and rating calls added, before the fragment
        // is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The simple class name, usable as the tag when showing the sheet.
         */
        val TAG: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName

        /** The sheet of the booth [exhibitorId] (a booth card's tap, ClickActionListener code 11). */
        fun newInstance(exhibitorId: Int): DorteRexViewProfileBottomSheetFragment =
            DorteRexViewProfileBottomSheetFragment().also { it.exhibitorId = exhibitorId }
    }
}
