/*
 * Builds the tabbed exhibitor profile pager shown inside a bottom sheet and styles its tabs. Three
 * 0/1 flags decide which child fragments are created, always in the order action callback, booth,
 * downloads, Q&A, and each child gets the exhibitor id and host flag in its arguments. The pages
 * go into TabPagerAdapter, which serves a prebuilt list instead of creating pages on demand. The
 * TabLayout is then bound to the pager and given custom tab views drawn from tabTitles2 and
 * tabIcons. Tab listeners recolor the selected tab, clear its notifier dot and expand a collapsed
 * sheet, so flags, titles, icons and exhibitor data must all be set before setupViewPager runs.
 */
package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.booth.ExhibitorBoothFragment
import app.databinding.FragmentDorteRexViewProfileBinding
import listeners.ExhibitorActionListener
import app.exhibitor.DownloadFragment
import app.exhibitor.ExhibitorActionCallbackFragment
import app.exhibitor.SessionQuestionFragment
import app.timezone.BoothCallback
import colors.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ProductFilesModel

/**
 * The tab listeners below read bottomSheetBehavior, so it must be ready before the first tab
 * selection happens.
 */
class ExhibitorProfileFragment :
    HiltBoothRatingSheet(),
    View.OnClickListener,
    ExhibitorActionListener {
    /**
     * Must be inflated before setupViewPager, which reaches the content pager and btnLiveQuestion
     * through it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentDorteRexViewProfileBinding: FragmentDorteRexViewProfileBinding

    private var activity: Activity? = null

    private lateinit var boothRepository: BoothCallback
    /**
     * Drawable ids indexed by tab position. It starts empty, so it needs at least as many entries
     * as there are pages before setupViewPager runs, or tabIcons[it] throws
     * ArrayIndexOutOfBoundsException.
     */
    private var tabIcons = IntArray(0)

    /**
     * Sent to every child page, as an Int to the booth and action-callback pages and as a String
     * to the download and Q&A pages.
     */
    private var exhibitorId = 0
    /**
     * Forwarded to every child page under the IS_HOST key.
     */
    private var hasImages = false
    /**
     * Only its name is read here, for the ExhibitorName argument; a null detail or a null name
     * yields an empty string.
     */
    private var exhibitorDetail: ExhibitorDetailResponse? = null
    private var files: ArrayList<ProductFilesModel>? = null
    private var sheetState = 0
    /**
     * Tab titles in page order, read by getPageTitle and by the custom tab views, so it must cover
     * every page index.
     */
    private var tabTitles2: Array<String> = emptyArray()
    /**
     * Filled in setupViewPager with title to page index; when two titles are equal, the later
     * index wins.
     */
    private val tabIndexMap = HashMap<String, Int>()

    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Set to 1, this adds a SessionQuestionFragment as the last page.
     */
    private var qnaEnabled: Int = 0
    /**
     * Passed to the Q&A page under the qnaModerationStatus key.
     */
    private var maxItems: Int = 0
    /**
     * Set to 1, this adds an ExhibitorActionCallbackFragment as the first page.
     */
    private var itemSpacing = 0
    /**
     * Set to 1, this adds a DownloadFragment right after the booth page.
     */
    private var pendingPosition = 0

    /**
     * Pager over a list the caller fills. getCount reports pageCount, so fragments must hold
     * exactly pageCount items before the adapter is attached, or getItem fails with
     * IndexOutOfBoundsException. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page
     * reaches RESUMED and the others stop at STARTED.
     */
    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(manager: FragmentManager, private val pageCount: Int) :
        FragmentStatePagerAdapter(
            manager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        /**
         * Filled in page order by setupViewPager right after the adapter is constructed.
         */
        val fragments: ArrayList<Fragment> = arrayListOf()

        override fun getCount(): Int = pageCount

        /**
         * setupWithViewPager reads these titles to label the tabs, and onTabUnselected later reads
         * them back through tab.text.
         */
        override fun getPageTitle(position: Int): CharSequence = tabTitles2[position]

        override fun getItem(position: Int): Fragment = fragments[position]

        /**
         * Left empty, so the page states the base adapter saved are not handed back to the pages
         * when the pager is restored.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    /**
     * The page count is 1 plus the three flags, because the booth page is always present. For
     * example, itemSpacing 1, qnaEnabled 0 and pendingPosition 1 give three pages: action
     * callback, booth, downloads. A flag value other than 0 or 1 matches no branch and leaves the
     * pager's previous adapter in place. Each call adds another page-change listener and another
     * tab listener.
     */
    private fun setupViewPager(viewPager: ViewPager, tabs: TabLayout) {
        // The tab set depends on which of the three exhibitor sections are enabled
        if (itemSpacing == 0 && qnaEnabled == 0 && pendingPosition == 0) {
            // All flags are 0, so the booth page stands alone.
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
            // Only itemSpacing is set, giving the action callback page and then the booth.
            val adapter =
                TabPagerAdapter(childFragmentManager, 2)
            repeat(2) {
                when (it) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", hasImages)
                        // camefrom carries this class's simple name rather than a literal, so
                        // renaming the class changes the value the child receives.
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
            // itemSpacing and qnaEnabled are set, giving action callback, booth and Q&A.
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
                        // EXHIBITOR_ID goes in as a String here, unlike the Int the booth page
                        // gets, so the Q&A page has to read it with getString.
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", hasImages)
                        bundle.putString("camefrom", "SessionQnA")
                        // Fixed values: an empty ROOM_CHANNEL_ID and moderation turned off.
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", maxItems)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && qnaEnabled == 1 && pendingPosition == 0) {
            // Only qnaEnabled is set, giving the booth and then Q&A.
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
                        bundle.putInt("qnaModerationStatus", maxItems)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && qnaEnabled == 1 && pendingPosition == 1) {
            // qnaEnabled and pendingPosition are set, giving booth, downloads and Q&A.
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
                        // The download page also receives EXHIBITOR_ID as a String.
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
                        bundle.putInt("qnaModerationStatus", maxItems)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        } else if (itemSpacing == 0 && (qnaEnabled == 0 && pendingPosition == 1)) {
            // Only pendingPosition is set, giving the booth and then downloads.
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
            // itemSpacing and pendingPosition are set, giving action callback, booth and
            // downloads.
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
            // All three flags are set, giving four pages: action callback, booth, downloads, Q&A.
            // tabTitles2 and tabIcons then need four entries each.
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
                        bundle.putInt("qnaModerationStatus", maxItems)
                        val fragment = SessionQuestionFragment()
                        fragment.arguments = bundle
                        adapter.fragments.add(fragment)
                    }
                }
            }
            viewPager.adapter = adapter
        }

        // setupWithViewPager rebuilds the tab list from the adapter's titles each time it runs;
        // after the second call the tabs follow the viewPager argument.
        tabs.setupWithViewPager(fragmentDorteRexViewProfileBinding.content.viewPager)
        tabs.setupWithViewPager(viewPager)
        // Custom views are set after binding because binding recreates the tabs and would drop
        // views set earlier. If no adapter was ever set, the styling is skipped.
        viewPager.adapter?.let { adapter ->
            if (adapter.count > 0) {
                repeat(adapter.count) {
                    // Records each title's page index; for example, three pages map tabTitles2[0],
                    // [1] and [2] to 0, 1 and 2.
                    tabIndexMap[tabTitles2[it]] = it

                    // Inflated with a null parent, so the layout root's own layout params are not
                    // applied and TabLayout supplies its own.
                    val view = layoutInflater.inflate(R.layout.layout_tab_session_bottomsheet, null)

                    val textView: TextView = view.findViewById(R.id.tvTabTitle)
                    val imageView: ImageView = view.findViewById(R.id.ivTabImage)
                    imageView.setImageResource(tabIcons[it])

                    // The typeface is loaded from assets once for every tab in this loop.
                    val typeface = Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/circular_std_medium.ttf"
                    )
                    textView.text = tabTitles2[it]
                    textView.gravity = Gravity.CENTER
                    textView.typeface = typeface
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    // Every tab starts in the primary font color; the selection listener switches
                    // a chosen tab to the accent color.
                    textView.setTextColor(ColorUtils.resolveColor(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))
                    imageView.setColorFilter(ColorUtils.resolveColor(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))

                    // setupWithViewPager created one tab per page just above, so getTabAt finds a
                    // tab at each index here.
                    tabs.getTabAt(it)!!.customView = view
                }
            }
        }

        // Always opens on the first page, which is the action callback page when itemSpacing is 1
        // and the booth page otherwise.
        viewPager.currentItem = 0
        // Whatever page is selected, the live-question button ends up hidden.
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
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Picking a tab while the sheet is collapsed expands it so the page content shows.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Every tab received a custom view above, so the cast expects a non-null view; a
                // tab without one would throw here.
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)
                // viewNotifier is a marker inside the tab layout, and selecting the tab hides it.
                val notifier: View = view.findViewById(R.id.viewNotifier)

                // The title is reset from tabTitles2 at the selected position, the same text
                // getPageTitle gave for that page.
                val position = tabs.selectedTabPosition
                textView.text = tabTitles2[position]
                textView.setTextColor(ColorUtils.resolveColor(getContextToPass(), getString(R.string.ACCENT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(getContextToPass(), getString(R.string.ACCENT_COLOR)))

                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }

            // A repeated tap does the same as a first selection: it expands a collapsed sheet,
            // puts the tab in the accent color and hides its notifier.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)
                val notifier: View = view.findViewById(R.id.viewNotifier)

                val position = tabs.selectedTabPosition
                textView.text = tabTitles2[position]
                textView.setTextColor(ColorUtils.resolveColor(getContextToPass(), getString(R.string.ACCENT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(getContextToPass(), getString(R.string.ACCENT_COLOR)))

                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }

            // Returns the tab that loses selection to the primary color. Its text comes from
            // tab.text, which setupWithViewPager filled from getPageTitle, so it equals tabTitles2
            // at that index.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView as View

                val textView: TextView = view.findViewById(R.id.tvTabTitle)
                val imageView: ImageView = view.findViewById(R.id.ivTabImage)
                val notifier: View = view.findViewById(R.id.viewNotifier)

                textView.text = tab.text
                textView.setTextColor(ColorUtils.resolveColor(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))
                imageView.setColorFilter(ColorUtils.resolveColor(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))

                // The notifier is cleared here as well, so a tab shows no marker once it has been
                // selected and left.
                if (notifier.isVisible) {
                    notifier.visibility = View.GONE
                }
            }
        })
    }
}
