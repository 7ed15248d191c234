/*
 * Shows a Vimeo video through an HTML page loaded into a WebView, and the page reports back
 * through PlayerBridge under the name "Android". A URL containing "/event/" is treated as live: a
 * NextLiveClipRequest runs on Volley and a clip it finds arrives through playLiveClip. Any other
 * URL is turned into a player URL and loaded directly. The bridge callbacks move their work to the
 * main thread to update videoDuration, isReady, playerState, the time text and the seek bar, while
 * the screen drives the page with javascript: URLs that call play() and pause().
 */
package com.torritra.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.NextLiveClipRequest
import app.base.VideoHeightListener
import app.base.WelcomeLayoutUpdater
import app.base.WelcomeOverlayFader
import app.base.WelcomeVideoSeekListener
import app.callbacks.DispatchListener
import com.android.volley.toolbox.Volley
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import databinding.WelcomeVideoBinding
import java.util.Locale

/**
 * The event's welcome video (eventSettings.welcomeVideo, the "videoUrl" extra): a Vimeo
 * player in a web view, with an overlay of the time and a seek bar. A tap on the video plays or
 * pauses it (l_2, case 5) and the overlay fades after a while. For a live event the next live
 * clip is asked for (NextLiveClipRequest) and played in its place.
 */
class WelcomeVideoActivity : BaseActivity<WelcomeVideoBinding>(WelcomeVideoActivity::class.java.simpleName) {


    /** The video's URL as the event gives it. */
    var videoUrl: String = ""

    /** The player's page has loaded. */
    var isPageLoaded = false

    /** The player is ready to play. */
    var isReady = false

    /** 1 while playing, 2 while seeking, 0 otherwise. */
    var playerState = 0

    /** Only the first live clip found is played. */
    @JvmField
    var isFirstClip = true

    /** The video's length in seconds, as the player reports it. */
    var videoDuration: Float = 0f

    /** The video area's height once laid out. */
    var videoHeight = 0

    /**
     * Fades from invisible to opaque over FADE_MS; it is lateinit, so it must not be read before
     * onCreate.
     */
    lateinit var fadeInAnimation: Animation

    /**
     * The reverse fade, from 1 to 0 over the same FADE_MS.
     */
    @JvmField
    var overlayHideAnimation: Animation? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.welcome_video)
        videoUrl = intent.getStringExtra("videoUrl") ?: ""

        fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = FADE_MS }
        overlayHideAnimation = AlphaAnimation(1f, 0f).apply { duration = FADE_MS }

        // The listener stays attached and is called on every layout pass of the video area, not
        // only the first one.
        binding.videoLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoHeightListener(this))
        binding.seekBar.setOnSeekBarChangeListener(WelcomeVideoSeekListener(this))
        binding.overlayView.setOnClickListener(l_2(this))
        binding.contentView.setOnClickListener(e_2(this))
        binding.btnClose.setOnClickListener(d_2(this))

        // JavaScript must be on for the player page's script, and "Android" is the name that
        // script calls. Removing the user-gesture rule lets a play() sent through loadUrl start
        // the video without a tap.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.addJavascriptInterface(PlayerBridge(), "Android")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Marks the page as loaded before handing the activity, with 0, to
                // WelcomeLayoutUpdater on the main thread.
                isPageLoaded = true
                runOnUiThread(WelcomeLayoutUpdater(this@WelcomeVideoActivity, 0))
            }
        }

        // NextLiveClipRequest receives this activity, the URL, a DispatchListener and a callback
        // that shows the content area.
        if (videoUrl.contains("/event/")) {
            // A live event: its next clip, if any, is played instead.
            Volley.newRequestQueue(this).add(
                NextLiveClipRequest(this, videoUrl, DispatchListener(this)) { showContent() }
            )
        } else {
            loadPlayer(vimeoPlayerUrl(videoUrl))
        }
    }

    /** Plays the next live clip of a live event. */
    fun playLiveClip(url: String) {
        // The URL is used as given and is not passed through vimeoPlayerUrl.
        loadPlayer(url)
    }

    fun loadPlayer(playerUrl: String) {
        // The page is passed as data with player.vimeo.com as its base URL, so it loads under that
        // origin.
        binding.webView.loadDataWithBaseURL("https://player.vimeo.com", playerPage(playerUrl), "text/html", "UTF-8", null)
    }

    /** The close button. */
    fun onVideoClicked() {
        // Closes the screen; onPause then pauses the player and onDestroy frees the web view.
        finish()
    }

    /** Starts the video once the player is ready. */
    fun playWelcomeVideo() {
        // Runs the page's play() function; before the page has loaded, that function does not
        // exist and the call has no effect.
        binding.webView.loadUrl("javascript:play();")
        hideOverlay()
    }

    /** Shows the video in place of the loading text. */
    fun showContent() {
        binding.loadingView.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
    }

    /** Fades the overlay out a while after playing starts. */
    fun hideOverlay() {
        // The fader runs on the overlay's handler OVERLAY_MS later, and every call queues another
        // one.
        binding.overlayView.postDelayed(WelcomeOverlayFader(this, 0), OVERLAY_MS)
    }

    /** A number's text with a decimal point, or null when it is none ("12,5" reads as 12.5). */
    fun normalizeNumber(text: String?): String? {
        // Trims the text, turns a comma into a point, and keeps the result only if it parses as a
        // Float: " 12,5 " gives "12.5", "abc" gives null, and null stays null.
        val normalized = text?.trim()?.replace(',', '.') ?: return null
        return if (normalized.toFloatOrNull() == null) null else normalized
    }

    /** Shows a position in seconds as m:ss. */
    fun updateTimeText(seconds: Int, textView: TextView?) {
        // Locale.ROOT keeps ASCII digits; 125 seconds shows as "2:05".
        textView?.text = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }

    override fun onPause() {
        // Pauses through the page, so the video stops when the screen leaves the foreground.
        binding.webView.loadUrl("javascript:pause();")
        super.onPause()
    }

    override fun onDestroy() {
        // The web view cannot be used after destroy, so nothing may call into it afterwards.
        binding.webView.destroy()
        super.onDestroy()
    }

    /** What the player page reports: ready with the duration, the time played, the state. */
    inner class PlayerBridge {
        /**
         * JavascriptInterface methods are called off the main thread, so each one posts its view
         * work with runOnUiThread.
         */
        @JavascriptInterface
        fun onReady(duration: String) {
            runOnUiThread {
                // A duration that cannot be parsed becomes 0, which stops onTime from moving the
                // seek bar.
                videoDuration = normalizeNumber(duration)?.toFloat() ?: 0f
                isReady = true
                showContent()
            }
        }

        @JavascriptInterface
        fun onTime(seconds: String) {
            runOnUiThread {
                // A time that cannot be parsed is dropped without touching the views.
                val position = normalizeNumber(seconds)?.toFloat() ?: return@runOnUiThread
                updateTimeText(position.toInt(), binding.seekTime)
                if (videoDuration > 0 && playerState != 2) {
                    // Progress is a percentage of the duration, so 30 s of 120 s gives 25; it is
                    // skipped while playerState is 2, so the bar does not jump during a seek.
                    binding.seekBar.progress = (position * 100 / videoDuration).toInt()
                }
            }
        }

        @JavascriptInterface
        fun onState(state: String) {
            // Only "play" gives 1 and every other state, "pause" included, gives 0, so a 2 set for
            // seeking is replaced by the next state report.
            runOnUiThread { playerState = if (state == "play") 1 else 0 }
        }
    }

    /** Plays a live clip found by NextLiveClipRequest. */
    class LoadClipRunnable(val activity: WelcomeVideoActivity, val url: String) : Runnable {
        override fun run() {
            // As a Runnable, it can be posted to the main thread to load the clip there.
            activity.playLiveClip(url)
        }
    }

    /** Hides a video's progress view once its page has loaded. */
    class VideoWebViewClient(val progressView: View, val webView: WebView) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressView.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs on every finished load, later navigations included, and then reveals the web
            // view.
            progressView.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The id R8 gave this activity's merged lambdas. */
        @JvmField
        val COMPANION_ID = 13

        /** The screen's state, as the merged runnables read it. */
        @JvmField
        var screenState = 0

        const val FADE_MS = 300L
        /**
         * The delay between the start of playback and the overlay fade.
         */
        const val OVERLAY_MS = 3000L

        /** The player URL of a vimeo.com link ("https://vimeo.com/123" → ".../video/123"). */
        fun vimeoPlayerUrl(url: String): String {
            // A player.vimeo.com URL is returned unchanged.
            if (url.contains("player.vimeo.com")) return url
            val id = url.trimEnd('/').substringAfterLast('/')
            return "https://player.vimeo.com/video/$id"
        }

        /** A page with the Vimeo player and play(), pause() and seek(seconds) for the screen. */
        fun playerPage(playerUrl: String): String = """
            <html><body style="margin:0;background:#000">
            <iframe id="player" src="$playerUrl" width="100%" height="100%" frameborder="0" allow="autoplay"></iframe>
            <script src="https://player.vimeo.com/api/player.js"></script>
            <script>
              var player = new Vimeo.Player(document.getElementById('player'));
              player.getDuration().then(function(d) { Android.onReady(String(d)); });
              player.on('timeupdate', function(e) { Android.onTime(String(e.seconds)); });
              player.on('play', function() { Android.onState('play'); });
              player.on('pause', function() { Android.onState('pause'); });
              function play() { player.play(); }
              function pause() { player.pause(); }
              function seek(s) { player.setCurrentTime(s); }
            </script></body></html>
        """.trimIndent()
    }
}
