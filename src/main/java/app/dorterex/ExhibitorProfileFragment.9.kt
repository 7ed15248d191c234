/*
 * Builds the exhibitor profile screen in onCreateView: it inflates a data-bound layout, routes
 * every tappable view to the fragment's own click handler, and sets up a bottom sheet that starts
 * collapsed, has a rounded background and a registered callback. A lazily created preference store
 * supplies the stored PartnerId, which sets hasImages, and hasImages later gates the footer tint.
 * Scroll events move a counter that slides the banner away or back. Global layout passes capture
 * two view heights once. The seek bar turns its percentage into seconds and sends a seek call to
 * the web view's page.
 */
package app.dorterex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapters.MembersAdapter
import androidx.core.content.ContextCompat
import app.databinding.FragmentDorteRexViewProfileBinding
import listeners.ExhibitorActionListener
import io.reactivex.disposables.CompositeDisposable
import app.schedule.DataBindingInflater
import app.drawable.RoundedBackgroundFactory
import colors.ColorUtils
import util.PreferenceStore
import app.util.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel

class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener,
    ExhibitorActionListener {

    private lateinit var binding: FragmentDorteRexViewProfileBinding
    /**
     * Net count of downward scroll events, never below zero; the banner hides once it exceeds 5.
     */
    private var scrollOffset = 0
    private var bottomSheetDialog: com.google.android.material.bottomsheet.a_2? = null
    private var hostActivity: Activity? = null
    private var sheetState = 0
    private var tabCount = 0
    private var lastTabPosition = 0
    /**
     * Pixel size of _35sdp; together with lastTabPosition it is subtracted from the screen height
     * to size the coordinator layout.
     */
    private var dimView = 0
    private var exhibitorDetail: ExhibitorDetailResponse? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var animation: Animation? = null
    private var listener: ExhibitorActionListener? = null
    /**
     * Read as a number of seconds when converting seek bar progress, so 120 here makes the full
     * bar span 120 seconds.
     */
    private var bannerIndex = 0
    private var currentTab = 0
    private var previousTab = 0
    private var isBookmarked = false
    private var collapsedHeight = 0
    private var isRequestSent = false
    /**
     * True when exhibitorId equals the stored PartnerId; only then does reaching the bottom of the
     * scroll tint the footer.
     */
    private var hasImages = false
    private var pageIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<*>? = null
    private var isMuted = false
    private var isVideoOn = false
    private var isFullScreen = false
    private var membersAdapter: MembersAdapter? = null
    private var exhibitorId = 0
    private var memberCount = 0
    private var members: ArrayList<MembersItem>? = null
    private val disposables = CompositeDisposable()
    private val typedValue = TypedValue()
    private var productVideos: ArrayList<ProductVideoModel>? = null
    private var productImages: ArrayList<ProductImagesModel>? = null
    private var productFiles: ArrayList<ProductFilesModel>? = null
    private var rooms: ArrayList<RoomsItem>? = null
    private var exhibitorName: String? = null
    private var bannerFileName: String? = null
    private var bannerLink: String? = null

    companion object {
        private val TAG = ExhibitorProfileFragment::class.java.simpleName
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the fragment itself as the ExhibitorActionListener.
        listener = this

        // Inflated with no parent and not attached; the view is only returned to the framework at
        // the end of this method.
        binding = DataBindingInflater.inflate(
            contextWrapper,
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false,
            "inflate(\n            LayoutInflater.from(context),\n            R.layout.fragment_virtual_booth_view_profile,\n            null,\n            false\n        )"
        )

        val contextToPass = getContextToPass()

        // Lazily create the shared preference store on first use
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val preferenceStore = PreferenceStore.instance
            if (preferenceStore != null) {
                // The preferences file name is "TORRITRA_APP_" + app name + "_" +
                // Store.preferenceSuffix, opened with mode 0 (private).
                val builder = StringBuilder("TORRITRA_APP_")
                builder.append(contextToPass.getString(io.agora.rtc.R.string.app_name)).append('_')
                preferenceStore.preferences = contextToPass.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
            }
        }

        // Uses 0 when no PartnerId is stored, and the !! relies on the block above having set the
        // instance.
        val mUserId = PreferenceStore.instance!!.getInt("PartnerId", 0)
        hasImages = exhibitorId == mUserId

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

        binding.txtCurrentTime.text = "00:00"
        binding.txtTotalTime.text = "00:00"

        bottomSheetBehavior2 = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)

        // Puts the sheet into its collapsed state before the callback is attached below, so this
        // initial change happens before the callback is registered.
        getBottomSheetBehavior().F(BottomSheetBehavior.STATE_COLLAPSED)

        //setting background color of bottom sheet
        binding.bottomSheet.sheetContainer.background =
            RoundedBackgroundFactory.create(
                ContextCompat.getColor(getContextToPass(), R.color.color_e0e0e0),
                resources.getDimension(R.dimen._12sdp),
                0,
                ContextCompat.getColor(getContextToPass(), R.color.color_e0e0e0),
                0
            )

        if (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }


        val behavior = getBottomSheetBehavior()
        val bottomSheetCallback = DorteRexSheetCallback(this)

        // Checks for an equal callback before adding, so repeated view creation does not stack
        // duplicate callbacks in the list.
        if (!behavior.P.contains(bottomSheetCallback)) {
            behavior.P.add(bottomSheetCallback)
        }

        // _155sdp in pixels, used both as the profile background height and as part of the
        // coordinator height below.
        lastTabPosition = resources.getDimension(R.dimen._155sdp).toInt()
        dimView = resources.getDimension(R.dimen._35sdp).toInt()
        // The notch row gets a fixed 10dp height, converted to pixels.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()


        val layoutParams1 = binding.bottomSheet.relNotch.layoutParams
        layoutParams1.height = notchHeight
        binding.bottomSheet.relNotch.layoutParams = layoutParams1

        // Profile background height
        binding.imgProfileBg.layoutParams.apply {
            height = lastTabPosition
            binding.imgProfileBg.layoutParams = this
        }

        // Heights are still 0 at this point, so the row height is read after the first layout
        // pass; the listener removes itself so the height is captured once.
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


        binding.scrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int ->
            run {
                // Any event where y is not greater than oldY counts as upward and lowers the
                // counter, which stops at 0.
                if (y > oldY) {
                    scrollOffset++
                } else {
                    if (scrollOffset > 0) {
                        scrollOffset--
                    }
                }
                // For example, six net downward events bring the counter to 6, so the banner moves
                // up by its own height plus 10px and fades out, then is set to GONE when the
                // animation ends; scrolling back up to 5 or below restores it.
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
                            // Visibility is restored at the start of the animation, so the banner
                            // can be seen while it slides back and fades in.
                            override fun onAnimationStart(animation: Animator) {
                                binding.imgBanner.visibility = View.VISIBLE
                                super.onAnimationStart(animation)
                            }
                        })
                }

                val scrollViewHeight = binding.scrollView.height
                // The largest possible scrollY is the content height minus the viewport height;
                // scrollY equals it only when the view is scrolled fully to the bottom.
                val contentHeight = binding.scrollView.getChildAt(0).height - scrollViewHeight
                val scrollPosition = binding.scrollView.scrollY

                // The footer is tinted only at the exact bottom and only when hasImages is true;
                // anywhere else its background is removed.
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
        // For example, on a screen 2000px tall, with _155sdp at 400px and _35sdp at 90px, the
        // coordinator layout is set to 1510px.
        layoutParams2.height = (screenHeight - (lastTabPosition + dimView))
        binding.coordinatorLayout.layoutParams = layoutParams2


        binding.bottomSheet.tabLayout.setSelectedTabIndicatorColor(
            ColorUtils.getThemeColor(
                getContextToPass(),
                getString(R.string.ACCENT_COLOR)
            )
        )
        // Same one-shot pattern: sheetState takes the header height from the first layout pass.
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

        binding.seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // isPressed limits the seek to the user dragging the bar, so progress set from
                // code does not send a seek back to the page.
                if (seekBar.isPressed) {
                    collapsedHeight = 2
                    // Both values are passed through SnackbarHelper.formatNumber and then parsed
                    // as floats, so each formatted string must be a valid float or parseFloat
                    // throws.
                    val seconds = java.lang.Float.parseFloat(
                        SnackbarHelper.formatNumber("" + bannerIndex)
                    )
                    val secondProgress =
                        java.lang.Float.parseFloat(SnackbarHelper.formatNumber("$progress")) / 100
                    // The progress percentage scales the total: progress 25 with bannerIndex 120
                    // gives 0.25 × 120 = 30 seconds, shown in txtCurrentTime and sent as
                    // seek(30.0).
                    val actualSeconds = secondProgress * seconds
                    // activity!! throws if the fragment is detached while the bar is dragged.
                    SnackbarHelper.displayTime(activity!!, actualSeconds.toInt(), binding.txtCurrentTime)
                    binding.webView.loadUrl("javascript:seek($actualSeconds);")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        return binding.root
    }

    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(fm: FragmentManager?, private var pageCount: Int) :
        androidx.fragment.app.a0_2(fm!!, 1) {
        /**
         * getItem indexes this list, so it must hold at least pageCount fragments before the pager
         * asks for pages.
         */
        val fragments = ArrayList<Fragment>()
        override fun getCount(): Int {
            // The page count is fixed when the adapter is built and does not track the size of
            // fragments.
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles come by position from tabTitles2, which must have an entry for each page
            // index below pageCount.
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Saved pager state is ignored, so pages are served only from the current fragments list.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }
}
