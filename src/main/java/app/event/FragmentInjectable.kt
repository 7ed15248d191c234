/*
 * Builds the Reception from three view models. onViewCreated sets up horizontal lists and titles,
 * registers a ResponseObserver for each result and error stream, then fires the live-agenda,
 * speaker and banner requests. Answers flow back through those observers into this fragment's
 * fields, such as agendaItems and the banner timer. Bookmark toggles from the speaker list go to
 * the add or remove view model. onDestroyView cancels the carousel timer and drops the binding, so
 * no later run touches a destroyed view.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentBinding
import app.callbacks.DispatchListener
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.eventbanner.EventBannerItem
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.viewmodels.eventbanner.EventBannerViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * The Reception tab: the banner carousel, the live agenda, the speakers, and a "view
 * all" link to the booths. Each stream is shown by app.event.ResponseObserver (kind 0 agenda,
 * 1 and 3 errors, 2 speakers, 4 banners).
 */
class FragmentInjectable : HiltBaseFragmentOne() {

    /**
     * Nullable because onDestroyView clears it; code that runs afterwards has to check it for
     * null.
     */
    @JvmField
    var binding: FragmentBinding? = null

    /** The host activity's context, captured on attach, for the view-all intent. */
    @JvmField
    var context: Context? = null

    @JvmField
    val agendaItems = ArrayList<AgendaItemItem>()

    /** The banner carousel's timer and its task, replaced on every banner answer. */
    @JvmField
    var timer: Timer? = null

    @JvmField
    var bannerTask: BannerTimerTask? = null

    /**
     * Each view model is scoped to this fragment by viewModels(), so its streams outlive a view
     * rebuild but not the fragment.
     */
    private val sessionViewModel: SessionViewModel by viewModels()
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val eventBannerViewModel: EventBannerViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops here if the binding is already gone.
        val fragmentBinding = binding ?: return
        fragmentBinding.agendaRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        fragmentBinding.speakersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        fragmentBinding.tvAgendaTitle.text = getString(R.string.AGENDA)
        fragmentBinding.tvSpeakersTitle.text = getString(R.string.SPEAKERS)
        fragmentBinding.tvViewAllBooths.text = getString(R.string.VIEW_ALL)
        // The link is built with the booth title and an empty list, and ViewAllClickListener acts
        // on the click.
        fragmentBinding.tvViewAllBooths.setOnClickListener(
            ViewAllClickListener(this, getString(R.string.VIRTUAL_BOOTH), ArrayList<String>(), null, null)
        )

        // The number tells the shared ResponseObserver which stream it serves, so one class
        // handles every answer here; these numbers have to match its branches.
        sessionViewModel.sessionResult.observe(viewLifecycleOwner, ResponseObserver(this, 0))
        sessionViewModel.sessionError.observe(viewLifecycleOwner, ResponseObserver(this, 1))
        speakerViewModel.speakerResult.observe(viewLifecycleOwner, ResponseObserver(this, 2))
        speakerViewModel.speakerError.observe(viewLifecycleOwner, ResponseObserver(this, 3))
        eventBannerViewModel.bannerResponse.observe(viewLifecycleOwner, ResponseObserver(this, 4))
        // The banner's visibility flag only checks that the fragment is still attached.
        eventBannerViewModel.bannerVisibility.observe(viewLifecycleOwner) { DispatchListener(this).accept(it) }

        // The Reception shows what is live now: sendLiveAgenda "YES".
        sessionViewModel.loadSession(true, Request(Payload(SessionRequest(sendLiveAgenda = "YES"))))
        speakerViewModel.loadSpeakers(true, Request(Payload(SpeakerRequest())))
        eventBannerViewModel.loadBanners(Request(Payload<Any>()))
    }

    /** A speaker's bookmark from the Reception: added or removed on the server (moduleType SPEAKER). */
    fun updateSpeakerBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) {
        // A null id sends nothing and leaves the row as it was.
        if (speakerId == null) return
        // One request shape serves both calls: the speaker's id as moduleId and SPEAKER as
        // moduleType.
        val request = Request(Payload(ExhibitorListRequest(moduleId = speakerId, moduleType = "SPEAKER")))
        // isBookmarked is the state before the tap, so true removes the bookmark and false adds
        // it.
        if (isBookmarked) {
            removeBookmarkViewModel.removeBookmarks(false, request)
        } else {
            addBookmarkViewModel.loadBookmarks(true, request)
        }
        // Only the tapped row is redrawn, right away, without waiting for the server's answer.
        binding?.speakersRecyclerView?.adapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        // Cancelling the timer stops further runs of the carousel task, so no scheduled run moves
        // a pager that belongs to a destroyed view.
        timer?.cancel()
        timer = null
        bannerTask = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Moves the banner carousel one page on, wrapping after the last, on the main thread.
     */
    class BannerTimerTask(
        val activity: FragmentActivity,
        var page: Int,
        val banners: List<EventBannerItem>?,
        val pager: ViewPager2
    ) : TimerTask() {
        /**
         * Runs on the Timer's own thread, so the pager is moved through runOnUiThread; ViewPager2
         * must be changed on the main thread.
         */
        override fun run() {
            val count = banners?.size ?: 0
            // An empty or null banner list skips the move, which also keeps the modulo below from
            // dividing by zero.
            if (count == 0) return
            activity.runOnUiThread {
                // Worked example with 3 banners and page 4: the pager goes to item 1 and page
                // becomes 2, so the next runs show item 2, then item 0.
                pager.currentItem = page % count
                page = (page + 1) % count
            }
        }
    }

    companion object {
        /** The ids Java callers pass around as this fragment's class marker. */
        @JvmField
        val ID = 0

        @JvmField
        val SECTION_CODE = 0

        @JvmField
        val COMPANION_ID = 0

        val TAG: String = FragmentInjectable::class.java.simpleName

        /**
         * Takes no arguments, and the fragment reads none.
         */
        @JvmStatic
        fun newInstance(): FragmentInjectable = FragmentInjectable()
    }
}
