/*
 * Hosts the moderators' question tabs. onCreateView reads the arguments into public fields and
 * titles, and shows a loading view. onViewCreated posts DeferredAction to the main looper, which
 * builds TabsAdapter from those fields. TabsAdapter serves whatever fragments have been put in its
 * list and takes titles from tabTitles by position, so the titles and the pages must keep the same
 * order.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.schedule.DeferredAction
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentQuestionTabsBinding

/**
 * The Q&A of a booth or a room for its moderators: three tabs of questions by status (pending,
 * answered, dismissed). The screen opens loading; once its view is up, DeferredAction (kind 9)
 * builds the three question pages from the screen's [exhibitorId], [isHost], [cameFrom],
 * [channelId], [feedId] and [exhibitorName] (the arguments EXHIBITOR_ID, IS_HOST, camefrom,
 * ROOM_CHANNEL_ID, FEED_ID, ExhibitorName), titles the tabs and shows the content. A failed call
 * is shown by the callback dispatcher (kind 23).
 */
class FragmentCallbackTarget : HiltBaseFragmentFour() {

    companion object {
        /** The kind DeferredAction serves this screen with. */
        const val CONSTANT = 9

        val TAG: String = FragmentCallbackTarget::class.java.simpleName
    }

    private lateinit var pageBinding: FragmentQuestionTabsBinding

    /** The question pages, one a tab; DeferredAction makes and fills it. */
    @JvmField
    var tabsAdapter: TabsAdapter? = null

    /** The tabs' titles, by question status 1, 2 and 3. */
    @JvmField
    var tabTitles: Array<String> = emptyArray()

    @JvmField
    var exhibitorId = ""

    @JvmField
    var isHost = false

    @JvmField
    var cameFrom = ""

    @JvmField
    var channelId = ""

    @JvmField
    var feedId = ""

    @JvmField
    var exhibitorName = ""

    fun getBinding(): FragmentQuestionTabsBinding = pageBinding

    /** The context the screen was attached with. */
    fun getHostContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing string arguments become empty strings and a missing IS_HOST becomes false; with
        // no arguments at all, the fields keep their defaults.
        arguments?.let {
            exhibitorId = it.getString("EXHIBITOR_ID") ?: ""
            isHost = it.getBoolean("IS_HOST")
            cameFrom = it.getString("camefrom") ?: ""
            channelId = it.getString("ROOM_CHANNEL_ID") ?: ""
            feedId = it.getString("FEED_ID") ?: ""
            exhibitorName = it.getString("ExhibitorName") ?: ""
        }
        // Order matters: index 0 is pending, 1 answered and 2 dismissed, matching the positions
        // getPageTitle is asked for.
        tabTitles = arrayOf(
            getString(R.string.ro_questions_pending),
            getString(R.string.ro_questions_answered),
            getString(R.string.ro_questions_dismissed)
        )
        pageBinding = FragmentQuestionTabsBinding.inflate(inflater, container, false)
        // The tabs stay hidden behind the loading view from the first frame.
        pageBinding.contentLayout.visibility = View.GONE
        pageBinding.loadingView.visibility = View.VISIBLE
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting, rather than running the action now, lets onViewCreated return first, so the
        // build runs on a later main-thread turn with the view in place.
        Handler(Looper.getMainLooper()).post(DeferredAction(this))
    }

    /** The question pages of the tabs ([pageCount] of them once filled). */
    inner class TabsAdapter(fragmentManager: FragmentManager, pageCount: Int) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Filled from outside after construction; getCount follows its size, so an empty list
         * shows no pages. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and
         * keeps the others started.
         */
        @JvmField
        val fragments = ArrayList<Fragment>()

        /**
         * A plain index lookup; since getCount is the list's size, the pager only asks for
         * positions inside it.
         */
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        /**
         * getOrNull gives a null title, instead of throwing, for a position past the three titles.
         */
        override fun getPageTitle(position: Int): CharSequence? = tabTitles.getOrNull(position)
    }
}
