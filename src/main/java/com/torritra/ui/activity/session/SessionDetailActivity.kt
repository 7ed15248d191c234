/*
 * Plays one session's video in a WebView and shows its title, time, files and engagement tabs.
 * onCreate reads the session from intent extras and fills the header. It then either starts the
 * video or waits for a tap on the overlay, requests the session detail for its file list, and
 * opens the engagement area on the chat tab. Vimeo goes through playLiveClip, which marks a load
 * as pending and hands the URL to VimeoPlayerLoader on the UI thread. Every other type ends in
 * loadHtml, which sets up the WebView and loads a small HTML page around the player.
 */
package com.torritra.ui.activity.session

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.schedule.ProductFilesAction
import app.timezone.BoothCallback
import com.google.android.exoplayer2.ui.d_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySessionDetailBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import com.torritra.viewmodels.session.SessionDetailViewModel
import web.FullscreenWebChromeClient
import web.ProgressWebViewClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Plays a session that the session sheet joined or opened to watch: the live stream or the
 * recording, by the video type and id the sheet passes (YOUTUBE, VIMEO, PRE_RECORD, M3U8,
 * VIDEO_META_IFRAME, EPITOME), with the session's title, time and files below the player.
 */
class SessionDetailActivity : BaseActivity<ActivitySessionDetailBinding>() {

    private val sessionDetailViewModel by viewModels<SessionDetailViewModel>()

    /**
     * Kept as a string from the extra; loadSessionDetail needs it to parse as an Int.
     */
    var agendaId = ""
    var agendaItem: AgendaItemItem? = null
    var isHost = false
    var sessionType = ""
    var videoType = ""
    var videoId = ""
    /**
     * Epoch milliseconds from readMilli; 0 means the extra was missing or unreadable.
     */
    var sessionStartMilli = 0L
    var sessionEndMilli = 0L

    /** True while a Vimeo embed is waiting to be loaded into the player. */
    var isVimeoLoadPending = false

    /** Set when the event turns autoplay off: the player then waits for a tap on its overlay. */
    var isAutoPlayDisabled = false

    /** Only the first live clip of a Vimeo event replaces the player; later ones are ignored. */
    @JvmField var isFirstClip = true

    /** The session's files; a briefcase action's answer redraws the file it was taken on. */
    @JvmField
    var briefcaseAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_session_detail)
        // Missing string extras become empty strings, so these fields never hold null.
        agendaId = intent.getStringExtra("AgendaId") ?: ""
        // The untyped getParcelableExtra is deprecated from API 33; a missing extra leaves
        // agendaItem null.
        @Suppress("DEPRECATION")
        agendaItem = intent.getParcelableExtra("AGENDA_ITEM_ITEM")
        isHost = intent.getBooleanExtra("IS_HOST", false)
        sessionType = intent.getStringExtra("SESSION_TYPE") ?: ""
        videoType = intent.getStringExtra("SESSION_VIDEO_TYPE") ?: ""
        videoId = intent.getStringExtra("SESSION_VIDEO_ID") ?: ""
        sessionStartMilli = readMilli("session_start_milli")
        sessionEndMilli = readMilli("session_end_milli")

        binding.txtSessionTitle.text = agendaItem?.title ?: ""
        // The time line is filled only when both ends are known; otherwise the layout's text
        // stays.
        if (sessionStartMilli > 0 && sessionEndMilli > 0) {
            // Formatted in the device's default locale and time zone.
            val format = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
            binding.txtSessionTime.text =
                format.format(Date(sessionStartMilli)) + " - " + format.format(Date(sessionEndMilli))
        }
        binding.playerLayout.playerOverlay.setOnClickListener(d_2(this))
        // Only a set isAutoPlayDisabled leaves the overlay up, waiting for a tap; otherwise
        // playback starts here.
        if (isAutoPlayDisabled) {
            binding.playerLayout.playerOverlay.visibility = View.VISIBLE
        } else {
            playVideo()
        }
        // Both run after the player is started, so the video does not wait for the detail request
        // or the tabs.
        loadSessionDetail()
        showEngagementTabs()
    }

    /** The extras carry the times as strings or longs, depending on the caller. */
    private fun readMilli(key: String): Long {
        // Reading the raw extra accepts either type: a Long 5000 and a String "5000" both give
        // 5000L, while a missing key or text such as "abc" gives 0.
        val value = intent.extras?.get(key) ?: return 0L
        return value.toString().toLongOrNull() ?: 0L
    }

    /** A tap on the player's overlay starts the video. */
    fun onActionClicked() {
        // The overlay is hidden first, so it no longer covers the player.
        binding.playerLayout.playerOverlay.visibility = View.GONE
        playVideo()
    }

    /** Loads a Vimeo live event's current clip into the player. */
    fun playLiveClip(videoUrl: String) {
        // The flag is raised before the loader is queued, so it is already true when the loader
        // runs.
        isVimeoLoadPending = true
        // runOnUiThread runs the loader at once when already on the main thread, and otherwise
        // posts it there.
        runOnUiThread(VimeoPlayerLoader(this, videoUrl))
    }

    private fun playVideo() {
        // VIMEO builds a player URL from the id and YOUTUBE embeds the id with autoplay.
        // PRE_RECORD and M3U8 use videoId as the source of an HTML video element, and every other
        // type, such as VIDEO_META_IFRAME or EPITOME, uses videoId as the iframe's source.
        when (videoType) {
            "VIMEO" -> playLiveClip("https://player.vimeo.com/video/$videoId")
            "YOUTUBE" -> loadHtml(
                "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$videoId?autoplay=1\" " +
                    "frameborder=\"0\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe>"
            )
            "PRE_RECORD", "M3U8" -> loadHtml(
                "<video width=\"100%\" height=\"100%\" controls autoplay src=\"$videoId\"></video>"
            )
            else -> loadHtml(
                "<iframe width=\"100%\" height=\"100%\" src=\"$videoId\" frameborder=\"0\" " +
                    "allow=\"autoplay; fullscreen\" allowfullscreen></iframe>"
            )
        }
    }

    private fun loadHtml(body: String) {
        val webView = binding.playerLayout.webView
        // The clients are set on every load, replacing any set before.
        webView.webViewClient = ProgressWebViewClient(binding.playerLayout.webViewProgress, webView)
        webView.webChromeClient = FullscreenWebChromeClient(this)
        // Scripts are enabled, media may start without a user gesture, and the cache is not used.
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // A base URL is given so the page has a real http origin instead of the opaque one plain
        // loadData gives; no history URL is passed.
        webView.loadDataWithBaseURL(
            "https://www.torritra.com",
            "<html><body style=\"margin:0;background:#000\">$body</body></html>",
            "text/html", "utf-8", null
        )
    }

    /** The session's detail gives its files, listed under the player. */
    private fun loadSessionDetail() {
        // A non-numeric or empty agendaId skips the request and also leaves the file list
        // unobserved.
        val id = agendaId.toIntOrNull() ?: return
        sessionDetailViewModel.loadSessionDetail(false, Request(Payload(SessionDetailRequest(id, true))))
        // Observing after the call still gets the answer, since LiveData delivers its latest value
        // to a newly active observer.
        sessionDetailViewModel.sessionDetailResult.observe(this) { response: CommonResponse<SessionDetailResponse>? ->
            val files = response?.success?.data?.agendaInfo?.multipleFile
            // Null or empty files hide the list.
            if (!files.isNullOrEmpty()) {
                binding.filesRecyclerView.visibility = View.VISIBLE
                binding.filesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The adapter is rebuilt on every answer, with an empty product list and the
                // session's files. The lambda turns a file and a non-null view into a
                // ProductFilesAction and does nothing for a null view.
                briefcaseAdapter = BoothCallback(
                    ArrayList<ProductFilesModel>(), this, this, "SessionDetailActivity", files,
                    { file, view -> if (view != null) ProductFilesAction(file, view) }, null, agendaId
                )
                binding.filesRecyclerView.adapter = briefcaseAdapter
            } else {
                binding.filesRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * The session's live chat, polls and Q&A below the player: a tab each; the
     * chat shows first.
     */
    private fun showEngagementTabs() {
        // Every tap builds a new fragment, so switching tabs starts that page afresh.
        binding.txtChatTab.setOnClickListener {
            showEngagement(app.event.ActionCallback.newInstance("SESSION", agendaId, agendaItem?.title ?: "", null))
        }
        binding.txtPollsTab.setOnClickListener {
            showEngagement(app.event.CallbackTargetFive.newInstance("SESSION", agendaId, isHost))
        }
        binding.txtQnaTab.setOnClickListener {
            showEngagement(app.exhibitor.SessionQuestionFragment.newInstance("SESSION", agendaId, isHost))
        }
        // On a fresh start the container is empty, and clicking the chat tab fills it; after
        // recreation the restored page is kept.
        if (supportFragmentManager.findFragmentById(R.id.engagementContainer) == null) binding.txtChatTab.performClick()
    }

    private fun showEngagement(page: androidx.fragment.app.Fragment) {
        // commitNow swaps the page synchronously, replacing the current one.
        supportFragmentManager.beginTransaction().replace(R.id.engagementContainer, page).commitNow()
    }

    companion object {
        /** The class markers the merged listeners (CallbackDispatcher, DispatchListener) read. */
        const val CLASS_INIT = 0
        const val COMPANION_ID = 0

        /** Read by the merged listeners before they use the screen. */
        @JvmField
        val companionMarker = 0
    }
}
