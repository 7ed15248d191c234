/*
 * Shows one exhibitor's booth profile in a bottom sheet and turns taps on its views into actions
 * through the single onClick dispatcher, which branches on the tapped view's id. Most branches
 * read exhibitorDetail, which must be loaded before the taps make sense, and several log analytics
 * before launching an Intent, a dialog or a view-model request. Rating taps store the star value
 * in offset and then call submitRating. Bookmark taps flip the detail's bookmark flag before
 * calling addBookmark or removeBookmark. Sharing contact details first asks for confirmation, then
 * sends a request through the central view model and registers its response and error observers at
 * most once per fragment instance.
 */
package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsActionEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsTypeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraSocialAccountsEnum
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.analytics.AnalyticsTracker
import app.dialogs.ConfirmDialog
import app.utils.NetworkUtils
import app.databinding.FragmentDorteRexViewProfileBinding
import listeners.ExhibitorActionListener
import listeners.ConfirmListener
import app.timezone.BoothCallback
import org.json.JSONObject

/**
 * Bottom sheet showing an exhibitor's booth profile: contact actions, social links,
 * bookmarking, rating, video playback and sharing of contact details.
 */
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener, ExhibitorActionListener {
    private var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var binding: FragmentDorteRexViewProfileBinding
    private var activity: Activity? = null
    private var sheetState: Int = 0
    private var exhibitorDetail: ExhibitorDetailResponse? = null
    /**
     * Scoped to this fragment by viewModels(), so it is discarded with the fragment, unlike
     * weldeTecViewModel.
     */
    private val addBookmarkViewModel: AddBookmarkViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance;
     * lazy, so requireActivity is only called on first access, which must come after the fragment
     * is attached or it throws.
     */
    val weldeTecViewModel: WeldeTecViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(WeldeTecViewModel::class.java)
    }
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var videos = ArrayList<ProductVideoModel>()
    private var slideInAnimation: Animation? = null
    private var animation: Animation? = null
    /**
     * Held as an ExhibitorActionListener even though this class also implements that interface
     * itself.
     */
    private var listener: ExhibitorActionListener? = null
    /**
     * Team members handed straight to ExhibitorChatDialog when the chat row is tapped; an empty
     * list is passed as is.
     */
    private var members = ArrayList<MembersItem>()
    private var currentTab = 0
    /**
     * Compared with 1 in the play branch: 1 pauses the video and shows the info panel, while any
     * other value plays the video and toggles the panel.
     */
    private var lastVisibleItem = 0
    /**
     * Gates the play and overlay taps: play does nothing while this is false, and the overlay only
     * calls toggleInfoPanel while it is true.
     */
    private var isExpanded = false
    /**
     * Reset to false on every bookmark tap, before the bookmark request starts.
     */
    private var isLoading = false
    private var images = ArrayList<ProductImagesModel>()
    private var files = ArrayList<ProductFilesModel>()
    /**
     * Used as the once-only guard for the updateResponse observer in the share-details confirm
     * handler, so after the first confirm it stays true for the fragment's lifetime.
     */
    private var isBookmarked = false
    /**
     * Holds the star rating chosen in onClick, 1 through 5, and is assigned before submitRating is
     * called.
     */
    private var offset = 0
    private var boothRepository: BoothCallback? = null
    /**
     * Once-only guard for the error observer attached in the share-details confirm handler.
     */
    private var detailObserverAttached = false
    private val eventBus: EventBus by viewModels()
    private var rooms: ArrayList<RoomsItem> = ArrayList()
    /**
     * Sent as TYPE_ID in analytics bundles, as "booth id" in analytics properties, to the chat
     * dialog, and in the share-details request.
     */
    private var exhibitorId = 0
    private var isRoomsLoaded = false
    private var itemSpacing = 0
    /**
     * Passed unchanged to the chat dialog; may still be null when the chat row is tapped.
     */
    private var navigateResponse: NavigateCallResponse? = null
    private val ratingViewModel: RatingViewModel by viewModels()
    private val teamMemberViewModel: TeamMemberViewModel by viewModels()

    /**
     * Pager adapter with a fixed page count: titles come from tabTitles2 and pages from the
     * fragments list, both indexed by position, so each must hold at least pageCount entries or a
     * lookup past the end throws IndexOutOfBoundsException.
     */
    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(fragmentManager: FragmentManager, var pageCount: Int) :
        androidx.fragment.app.a0_2(fragmentManager, 1) {

        // Filled by callers after construction; the adapter never adds to it.
        val fragments = ArrayList<Fragment>()

        // Number of pages
        override fun c(): Int {
            // Comes only from the constructor argument, not from fragments.size, so the two must
            // be kept in step by hand.
            return pageCount
        }

        // Title of the page at the given position
        override fun d(position: Int): CharSequence {
            return tabTitles2[position]
        }

        // Fragment of the page at the given position
        override fun k(position: Int): Fragment {
            return fragments[position]
        }

        // The state and loader passed in are both ignored.
        override fun g(state: Parcelable?, loader: ClassLoader?) {
            // Do nothing
        }
    }

    /**
     * Single click handler for every clickable view in the sheet; branches are checked in order by
     * view id, and an id that matches none of them does nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.llChat) {
            // The chat dialog gets the exhibitor's name and category, with a null detail or null
            // fields turned into empty strings by orEmpty.
            ExhibitorChatDialog(
                this.members,
                navigateResponse = this.navigateResponse,
                exhibitorId = exhibitorId,
                name = exhibitorDetail?.getName().orEmpty(),
                category = exhibitorDetail?.getCategory().orEmpty()
            )
                .show(
                    (getActivityToPass() as FragmentActivity).supportFragmentManager,
                    ExhibitorChatDialog.TAG
                )

            // The chat row is disabled right after the dialog is shown, so further taps on it are
            // ignored while it stays disabled.
            binding.llChat.isEnabled = false
            val handler = Handler(Looper.getMainLooper())
            // A new main-looper Handler posts LoadYoutubePlayerRunnable with 0 after a 200 ms
            // delay; this local handler shadows the handler field, which is left untouched.
            handler.postDelayed(LoadYoutubePlayerRunnable(this, 0), 200)
        } else if (view.id == R.id.llCall) {
            val intent = Intent(Intent.ACTION_CALL)
            // Builds the dial URI from the phone code and the number joined by a space; for
            // example, code +91 and number 12345 give tel:+91 12345.
            intent.data = Uri.parse("tel:" + exhibitorDetail?.getPhoneCode() + " " + exhibitorDetail?.getPhone())
            // ACTION_CALL dials straight away and needs the CALL_PHONE runtime permission, so the
            // intent is only started once that permission has been granted.
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(intent)
            } else {
                // When permission is missing, the call is not placed on this tap; the permission
                // is requested with request code 1 and the built intent is dropped.
                requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), 1)
            }
        } else if (view.id == R.id.llEmail) {
            // Analytics bundle tagged with the email action, the exhibitor type and this
            // exhibitor's id, logged in TORRITRA mode with an empty event name.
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
                getActivityToPass(),
                AnalyticsModeEnum.TORRITRA.toString(),
                "",
                ExhibitorProfileFragment::class.java.getSimpleName(),
                bundle,
                props
            )
            val it = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL takes an array of addresses; here it holds only the exhibitor's address,
            // which is null when the detail or its email is missing.
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(exhibitorDetail?.getEmail()))
            // The message/rfc822 MIME type limits the chooser to apps that handle email messages.
            it.type = "message/rfc822"
            startActivity(Intent.createChooser(it, "Choose an Email client :"))
        } else if (view.id == R.id.llVisitWebsite) {
            // The tap is tracked before the URL is checked, so it is logged even when there is no
            // website to open.
            trackSocialLink(TorritraSocialAccountsEnum.WEBSITE.toString())
            var uri: Uri? = null
            // Nothing is opened when the detail is null or the URL is null or empty.
            if (exhibitorDetail != null && exhibitorDetail?.getWebsiteUrl() != null && exhibitorDetail?.getWebsiteUrl()!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.getWebsiteUrl())
                if (exhibitorDetail?.getWebsiteUrl()!!.startsWith("http://") || exhibitorDetail?.getWebsiteUrl()!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.getWebsiteUrl())
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.getWebsiteUrl())
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llFacebook) {
            trackSocialLink(TorritraSocialAccountsEnum.FACEBOOK.toString())
            var uri: Uri? = null
            if (exhibitorDetail != null && exhibitorDetail?.getFbUrl() != null && exhibitorDetail?.getFbUrl()!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.getFbUrl())
                if (exhibitorDetail?.getFbUrl()!!.startsWith("http://") || exhibitorDetail?.getFbUrl()!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.getFbUrl())
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.getFbUrl())
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llTwitter) {
            trackSocialLink(TorritraSocialAccountsEnum.TWITTER.toString())
            var uri: Uri? = null
            // Same scheme and emptiness handling as the website and Facebook branches.
            if (exhibitorDetail != null && exhibitorDetail?.getTwitterUrl() != null && exhibitorDetail?.getTwitterUrl()!!.isNotEmpty()) {
                uri = Uri.parse(exhibitorDetail?.getTwitterUrl())
                if (exhibitorDetail?.getTwitterUrl()!!.startsWith("http://") || exhibitorDetail?.getTwitterUrl()!!
                        .startsWith("https://")
                ) {
                    uri = Uri.parse(exhibitorDetail?.getTwitterUrl())
                } else {
                    uri = Uri.parse("http://" + exhibitorDetail?.getTwitterUrl())
                }
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llLinkdin) {
            trackSocialLink(TorritraSocialAccountsEnum.LINKEDIN.toString())
            var uri: Uri? = null
            // Here the URI is built before the emptiness check, so a null URL yields a URI built
            // from the text null, but it is never launched because the check below fails.
            if (exhibitorDetail?.getLinkedUrl()?.startsWith("http://") == true || exhibitorDetail?.getLinkedUrl()
                    ?.startsWith("https://") == true
            ) {
                uri = Uri.parse(exhibitorDetail?.getLinkedUrl())
            } else {
                uri = Uri.parse("http://" + exhibitorDetail?.getLinkedUrl())
            }
            // The launch happens only when the LinkedIn URL is non-null and non-empty.
            if (exhibitorDetail != null && exhibitorDetail?.getLinkedUrl() != null && exhibitorDetail?.getLinkedUrl()!!
                    .isNotEmpty()
            ) {
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llInstagram) {
            trackSocialLink(TorritraSocialAccountsEnum.INSTAGRAM.toString())
            var uri: Uri? = null
            // Same order as the LinkedIn branch: the URI is built first and then launched only
            // when the Instagram URL is present and non-empty.
            if (exhibitorDetail?.getInstagramUrl()?.startsWith("http://") == true || exhibitorDetail?.getInstagramUrl()
                    ?.startsWith("https://") == true) {
                uri = Uri.parse(exhibitorDetail?.getInstagramUrl())
            } else {
                uri = Uri.parse("http://" + exhibitorDetail?.getInstagramUrl())
            }
            if (exhibitorDetail != null && exhibitorDetail?.getInstagramUrl() != null && exhibitorDetail?.getInstagramUrl()!!.isNotEmpty()) {
                val c = Intent(Intent.ACTION_VIEW)
                c.data = uri
                startActivity(c)
            }
        } else if (view.id == R.id.llWhatsApp) {
            trackSocialLink(TorritraSocialAccountsEnum.WHATSAPP.toString())
            // The WhatsApp branch only acts on a non-empty WhatsApp number.
            if (exhibitorDetail != null && exhibitorDetail?.getWhatsappNo() != null && exhibitorDetail?.getWhatsappNo()!!.isNotEmpty()) {
                val packageManager: PackageManager = getContextToPass().packageManager
                var app_installed = false
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means the WhatsApp app is installed.
                try {
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    app_installed = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // WhatsApp is not installed
                }
                if (app_installed) {
                    val context: Context = getContextToPass()
                    val whatsAppContact = exhibitorDetail?.getWhatsappNo() ?: ""
                    val contextPackageManager: PackageManager = context.packageManager
                    val intent = Intent(Intent.ACTION_VIEW)
                    // With the app installed, the intent is pinned to that package and started
                    // only if resolveActivity finds a handler; any exception is printed and
                    // swallowed.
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
                    // Without the app, the same send link is opened with a plain ACTION_VIEW, so
                    // any app that can open the link handles it.
                    val whatsApp =
                        "https://api.whatsapp.com/send?phone=" + exhibitorDetail?.getWhatsappNo()
                    val c = Intent(Intent.ACTION_VIEW)
                    c.data = Uri.parse(whatsApp)
                    startActivity(c)
                }
            }
        } else if (view.id == R.id.tvCtaLabel) {
            val bundle = Bundle()
            // CTA taps are logged with the exhibitor type and id before the link is checked.
            bundle.putString("ACTION", TorritraAnalyticsActionEnum.CTA_CLICK.toString())
            bundle.putString("TYPE", TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
            bundle.putString("TYPE_ID", exhibitorId.toString())
            val props = JSONObject()
            val temp = AnalyticsTracker(10)
            temp.trackEvent(
                getActivityToPass(),
                AnalyticsModeEnum.TORRITRA.toString(),
                "",
                ExhibitorProfileFragment::class.java.getSimpleName(),
                bundle,
                props
            )
            // A null or empty CTA link leaves the tap as analytics only.
            if (!exhibitorDetail?.getCtaLink().isNullOrEmpty()) {
                if (!exhibitorDetail?.getCtaLink()!!.startsWith("http://") && !exhibitorDetail?.getCtaLink()!!
                        .startsWith("https://")
                ) {
                    exhibitorDetail?.setCtaLink("http://" + exhibitorDetail?.getCtaLink())
                }
                val it = Intent(Intent.ACTION_VIEW)
                it.data = Uri.parse(exhibitorDetail?.getCtaLink())
                startActivity(it)
            }
        } else if (view.id == R.id.llBack) {
            dismiss()
        } else if (view.id == R.id.llBookMark) {
            // Bookmark analytics go to AMPLITUDE mode with an empty bundle and the booth's id,
            // name and type as properties.
            val bundle1 = Bundle()
            val props2 = JSONObject()
            props2.put("source", "booth")
            props2.put("booth id", exhibitorId)
            props2.put("booth name", exhibitorDetail?.getName())
            props2.put("booth type", exhibitorDetail?.getCategory())
            val temp2 = AnalyticsTracker(10)
            temp2.trackEvent(requireActivity(),
                AnalyticsModeEnum.AMPLITUDE.toString(),
                "bookmark booth",
                ExhibitorProfileFragment::class.java.getSimpleName(),
                bundle1,
                props2)
            isLoading = false
            // The bookmark row is disabled before the request is sent, so repeated taps cannot
            // fire overlapping add and remove calls while it stays disabled.
            binding.llBookMark.isEnabled = false
            // The local flag is flipped first, then the matching request runs: not bookmarked
            // means set true and addBookmark, already bookmarked means set false and
            // removeBookmark.
            if (!exhibitorDetail?.isBookmark()!!) {
                exhibitorDetail?.setBookmark(true)
                addBookmark()
            } else {
                exhibitorDetail?.setBookmark(false)
                removeBookmark()
            }
        } else if (view.id == R.id.ivRatingOne) {
            // Each star branch sets offset to its value and selects every star up to it; for
            // example, tapping the third star selects stars one to three and clears four and five.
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
            if (isExpanded) {
                toggleInfoPanel()
            }
        } else if (view.id == R.id.play) {
            // Play taps are ignored unless isExpanded is true, and in that case nothing is logged.
            if (!isExpanded) {
                return
            }

            val bundleAmp = Bundle()
            val propAmp = JSONObject()
            propAmp.put("section", "booth")
            propAmp.put("booth id", exhibitorId)
            propAmp.put("booth name", exhibitorDetail?.getName())
            val temAmp = AnalyticsTracker(10)
            temAmp.trackEvent(
                requireActivity(),
                AnalyticsModeEnum.AMPLITUDE.toString(),
                "watch video",
                ExhibitorProfileFragment::class.java.getSimpleName(),
                bundleAmp,
                propAmp
            )

            // A javascript: URL runs the named function inside the page loaded in webView, so
            // pause() and play() must be defined by that page.
            if (lastVisibleItem == 1) {
                binding.webView.loadUrl("javascript:pause();")
                // The slide-in animation only runs when the panel is GONE, so a panel that is
                // already visible is not animated again.
                if (binding.infoPanel.visibility == View.GONE) {
                    binding.infoPanel.startAnimation(slideInAnimation)
                    binding.infoPanel.visibility = View.VISIBLE
                }
            } else {
                binding.webView.loadUrl("javascript:play();")
                toggleInfoPanel()
            }
        } else if (view.id == R.id.llShareDetails) {
            // Title and message are formatted with the exhibitor's name; the dialog's listener is
            // set right after show(), and it is only read when a button is tapped.
            val title = resources.getString(
                R.string.CONNECT_WITH,
                exhibitorDetail?.getName()
            )
            val message = resources.getString(
                R.string.YOUR_CONTACT_INFORMATION_WILL_BE_SHARED_WITH,
                exhibitorDetail?.getName()
            )
            val yes = resources.getString(R.string.CONFIRM)
            val no = resources.getString(R.string.CANCEL)
            val confirmDialog = ConfirmDialog(title, message, yes, no)
            confirmDialog.show(requireActivity().supportFragmentManager, ConfirmDialog.TAG)
            confirmDialog.listener = object : ConfirmListener {
                override fun onConfirm() {
                    val bundle1 = Bundle()
                    val props2 = JSONObject()
                    props2.put("source", "booth")
                    props2.put("booth id", exhibitorId)
                    props2.put("booth name", exhibitorDetail?.getName())
                    props2.put("booth type", exhibitorDetail?.getCategory())
                    val temp2 = AnalyticsTracker(10)
                    temp2.trackEvent(requireActivity(),
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "click share your details",
                        ExhibitorProfileFragment::class.java.getSimpleName(),
                        bundle1,
                        props2)
                    // The request nests ExhibitorListRequest inside Payload inside Request,
                    // carrying only the exhibitor id.
                    val request = ExhibitorListRequest()
                    request.setExhibitorId(exhibitorId)
                    val payload = Payload(request)
                    val shareRequest = Request(payload)
                    val viewModel = getCentralViewModel()
                    // The progress dialog is shown before the request is sent; this handler does
                    // not dismiss it, so the observers attached below are the ones that see the
                    // outcome.
                    NetworkUtils.showProgressDialog(requireContext())
                    viewModel.shareContactDetails(shareRequest)
                    // isBookmarked guards this observer, so updateResponse is observed once no
                    // matter how many times the user confirms. The observer is tied to the
                    // view's lifecycle and is removed when the view is destroyed.
                    if (!isBookmarked) {
                        isBookmarked = true
                        getCentralViewModel().updateResponse.observe(viewLifecycleOwner,
                            ResponseObserver(this@ExhibitorProfileFragment, 3)
                        )
                    }
                    // detailObserverAttached does the same once-only job for the error LiveData,
                    // so repeated confirms do not stack ErrorObserver instances.
                    if (!detailObserverAttached) {
                        detailObserverAttached = true
                        getCentralViewModel().error.observe(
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
            // Tapping the profile header collapses the sheet only from the expanded state; in any
            // other state the tap is ignored.
            if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED) {
                getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
