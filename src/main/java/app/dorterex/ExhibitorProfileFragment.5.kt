/*
 * Builds parts of an exhibitor profile screen that runs inside a rating bottom sheet. It turns a
 * Vimeo link into a player URL and then either hands that URL to playVideo or loads it into a
 * WebView. It also sets up vertical and horizontal RecyclerViews for the fragment's files, images
 * and videos lists, and sets the rating caption and five star icons from a rating string. The
 * files adapter calls back into the fragment, which wraps each action in a FILE briefcase request
 * for this exhibitor and sends it through filesActionViewModel. The binding, lists,
 * exhibitorDetail and exhibitorId must be set before the setup methods run, because the adapters
 * read them when they are built.
 */
package app.dorterex

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.a_2
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import adapters.ProductImagesAdapter
import adapters.ProductVideosAdapter
import databinding.FragmentVirtualBoothViewProfileBinding
import listeners.ExhibitorActionListener
import app.timezone.BoothCallback
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener,
    ExhibitorActionListener {

    var bottomSheetDialog: a_2? = null
    /**
     * Every method here goes through this binding, so it must be assigned first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    lateinit var hostActivity: Activity
    var exhibitorDetail: ExhibitorDetailResponse? = null
    lateinit var handler: Handler
    lateinit var animation: Animation
    lateinit var listener: ExhibitorActionListener
    var bannerIndex: Int = 0
    var currentTab = 0
    var lastVisibleItem: Int = 0
    /**
     * Set to true by the first file action and never cleared in this class, so only that first
     * action registers the response observer and refreshes its row.
     */
    var isRequestSent = false
    /**
     * Holds the files adapter built in setupFilesList. The file callback dereferences it with !!,
     * which works because the callback only fires from rows of this same adapter.
     */
    var boothRepository: BoothCallback? = null
    var isPendingRefresh = false
    var exhibitorId = 0
    /**
     * Read and cleared by loadVimeoVideo, so setting it makes only the next Vimeo load call
     * playVideo.
     */
    var autoPlayPending = false


    lateinit var tabTitles: ArrayList<String>

    /**
     * These lists start empty, and their objects are passed to the adapters, so they should be
     * filled before the matching setup method runs.
     */
    var videos: ArrayList<ProductVideoModel> = ArrayList()
    var images: ArrayList<ProductImagesModel> = ArrayList()
    var files: ArrayList<ProductFilesModel> = ArrayList()


    /**
     * Hides the banner, slider and YouTube views and shows the Vimeo progress bar and WebView
     * before parsing. The WebView is therefore visible even when no id is found.
     */
    fun loadVimeoVideo(url: String) {
        fragmentDorteRexViewProfileBinding.bannerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.imageSlider.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.youtubeLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.vimeoProgress.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.vimeoWebView.visibility = View.VISIBLE

        // The pieces are used only by the fallback that builds the player URL when neither pattern
        // yields an id.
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
            // The progress bar is hidden right away because nothing here waits for the page to
            // finish loading.
            fragmentDorteRexViewProfileBinding.vimeoProgress.visibility = View.GONE
            // JavaScript is enabled before loadUrl so the setting applies to this page load.
            fragmentDorteRexViewProfileBinding.vimeoWebView.settings.javaScriptEnabled = true
            fragmentDorteRexViewProfileBinding.vimeoWebView.loadUrl(request)
        }
    }

    /**
     * Sets up a vertical list backed by BoothCallback. The adapter receives the files list, the
     * screen tag "ViewProfileScreen", the click handler, a selection listener and the exhibitor id
     * as a string taken at setup time.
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
            ProductFilesClickHandler,
            object : BoothCallback.FileSelectionListener {
                override fun onFileSelected(
                    action: String,
                    filename: String,
                    realFilename: String,
                    position: Int
                ) {
                    // Each file action becomes a Request(Payload(BriefcaseActionRequest)) with
                    // briefcaseType "FILE" and type "EXHIBITOR".
                    val briefcaseRequest = BriefcaseActionRequest()
                    briefcaseRequest.action = action
                    briefcaseRequest.briefcaseType = "FILE"
                    // An empty display filename falls back to realFilename, so filename is never
                    // sent empty while realFilename is set.
                    if (filename.isNotEmpty()) {
                        briefcaseRequest.filename = filename
                    } else {
                        briefcaseRequest.filename = realFilename
                    }
                    briefcaseRequest.realFilename = realFilename
                    briefcaseRequest.type = "EXHIBITOR"
                    // Reads exhibitorId when the callback runs, unlike the last constructor
                    // argument, which holds the value from setup time.
                    briefcaseRequest.typeId = this@ExhibitorProfileFragment.exhibitorId.toString()
                    val payload = Payload(briefcaseRequest)
                    val actionRequest = Request(payload)
                    // The request is sent on every callback; only the steps below are limited to
                    // the first one.
                    this@ExhibitorProfileFragment.filesActionViewModel.briefcaseAction(actionRequest)
                    if (!this@ExhibitorProfileFragment.isRequestSent) {
                        this@ExhibitorProfileFragment.isRequestSent = true
                        // The observer uses the activity as its lifecycle owner and has an empty
                        // body, so responses are delivered but not acted on here.
                        this@ExhibitorProfileFragment.filesActionViewModel.briefcaseActionResponse.observe(
                            this@ExhibitorProfileFragment.requireActivity()
                        ) { }
                        // Only the row of the first action is refreshed. If row 2 is tapped and
                        // then row 5, only row 2 gets notifyItemChanged.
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
     * Sets up a horizontal image strip. The exhibitor name falls back to "" when exhibitorDetail
     * is null, whereas the videos adapter gets the name as a possibly null value.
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
     * Sets up a horizontal video strip with the same layout as the images list; the adapter takes
     * the name before the id.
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
     * Maps "1" to "5" to that many selected stars from the left, with the rest unselected, and
     * shows YOU_RATED_US. For example, "3" selects stars 1–3 and clears stars 4–5. "0" only sets
     * RATE_US and leaves the stars as they were. Any other string, such as "3.5" or "", matches no
     * branch and changes nothing.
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

    companion object

}
